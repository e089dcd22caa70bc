/*
 * A WebView set up for ordinary pages that can register itself as a lifecycle observer and mirror
 * the host's resume, pause and destroy. setLifecycleOwner must be called for that to happen; until
 * then the view follows no lifecycle. The two nested clients keep link taps inside this view and
 * give chrome callbacks a handle to it.
 */
package com.dalvano.nest_tree.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 基于原生 WebView 的浏览器控件，跟随宿主生命周期暂停、恢复和销毁
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        // 网页普遍需要脚本和本地存储
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With the wide viewport on, pages are laid out at their declared width, and overview mode
        // zooms them out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    /**
     * 设置网页加载回调
     */
    public void setBrowserViewClient(BrowserViewClient client) {
        super.setWebViewClient(client);
    }

    /**
     * 设置网页进度、标题、图标回调
     */
    public void setBrowserChromeClient(BrowserChromeClient client) {
        super.setWebChromeClient(client);
    }

    /**
     * 跟随宿主的生命周期
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                resumeTimers();
                break;
            case ON_PAUSE:
                onPause();
                // pauseTimers acts on every WebView in the process, so pausing here also stalls
                // JavaScript timers in any other WebView until the next resume.
                pauseTimers();
                break;
            case ON_DESTROY:
                // The observer is removed before destroying, so no later lifecycle event reaches a
                // destroyed view.
                source.getLifecycle().removeObserver(this);
                onDestroy();
                break;
            default:
                break;
        }
    }

    /**
     * 停止加载，从父布局移除并销毁
     */
    public void onDestroy() {
        stopLoading();
        clearHistory();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // The view is detached from its parent before destroy(), as WebView requires.
            parent.removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /**
     * 网页加载回调：页面内的链接仍在本控件中打开
     */
    public static class BrowserViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is lower-cased only for the scheme test; the original URL is what gets
            // loaded. A null URL becomes empty and is left to the WebView.
            String scheme = url == null ? "" : url.toLowerCase();
            if (scheme.startsWith("http://") || scheme.startsWith("https://")) {
                view.loadUrl(url);
                // Returning true tells the WebView the load was handled here, so it does not load
                // the URL a second time.
                return true;
            }
            return false;
        }
    }

    /**
     * 网页进度、标题、图标回调
     */
    public static class BrowserChromeClient extends WebChromeClient {

        private final BrowserView mBrowserView;

        public BrowserChromeClient(BrowserView browserView) {
            mBrowserView = browserView;
        }

        public BrowserView getBrowserView() {
            return mBrowserView;
        }
    }
}
