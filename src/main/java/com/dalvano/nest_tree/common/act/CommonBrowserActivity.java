/*
 * Shows a web page in a BrowserView, opened through the router path with the page address injected
 * into url. initView hooks up the lifecycle and pull-to-refresh. initData shows the status layout
 * as loading, attaches the two inner clients and loads the address. The view client drives the
 * progress bar, and when a page finishes it ends the refresh and calls showContent. The chrome
 * client pushes progress, title and icon into the page's bar. Pull-to-refresh and the back key
 * both act on the web view: refresh reloads only when online, and back walks the page history
 * before leaving.
 */
package com.dalvano.nest_tree.common.act;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.action.StatusAction;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.common.databinding.CommonBrowserActivityBinding;
import com.dalvano.nest_tree.common.widget.BrowserView;
import com.dalvano.nest_tree.widget_ui.StatusLayout;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 浏览器业务
 */
@Route(path = "/common/CommonBrowserActivity")
public class CommonBrowserActivity extends AppActivity<CommonBrowserActivityBinding, AppPresenter> implements StatusAction, OnRefreshListener {
    /**
     * Marked for ARouter injection from the navigation extras under the name url; initData passes
     * it to loadUrl unchanged.
     */
    @Autowired
    public String url;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the web view's page history first; only when there is no earlier page
        // does it fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && (binding.wvBrowserView).canGoBack()) {
            (binding.wvBrowserView).goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class's answer rather than a fixed value, so this page
        // flips whatever the base default is; the title bar setting below works the same way.
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isTitleBarEnabled() {
        return !super.isTitleBarEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_browser_activity;
    }

    @Override
    public void initData() {
        String title = url + "";
        // Loading is shown before the clients are attached and the page is requested; it ends only
        // when onPageFinished reaches showContent.
        showLoading();
        // The clients must be set before loadUrl so the first page's start, progress, title and
        // finish callbacks reach this activity.
        binding.wvBrowserView.setBrowserViewClient(new MyBrowserViewClient());
        binding.wvBrowserView.setBrowserChromeClient(new MyBrowserChromeClient(binding.wvBrowserView));
        binding.wvBrowserView.loadUrl(url);
    }

    @Override
    public void initView() {
        binding.wvBrowserView.setLifecycleOwner(this);
        // Pull-to-refresh calls onRefresh, which reloads the current page.
        binding.slBrowserRefresh.setOnRefreshListener(this);
    }

    @Override
    public AppPresenter createPresenter() {
        // No presenter: AppActivity skips setView and detachView when this is null.
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public StatusLayout getStatusLayout() {
        // The layout that showLoading shows and showContent hides again.
        return binding.hlBrowserHint;
    }

    @Override
    public void showEmptyLayout(int rawId, int stringId, View.OnClickListener listener) {

    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {

    }

    @Override
    public void showError(View.OnClickListener listener) {

    }

    @Override
    public void showRawAnimation(int id) {

    }

    @Override
    public void showContent() {
        // Showing content here ends the loading state and hides the status layout.
        super.showContent();
        getStatusLayout().hide();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
    }

    private void reload() {
        // When offline, the page is not reloaded and only a toast is shown.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.common_network_hint);
            return;
        }

        // Reloads the page currently shown, which can differ from url after in-page navigation.
        binding.wvBrowserView.reload();
    }

    public class MyBrowserViewClient extends BrowserView.BrowserViewClient {

        private MyBrowserViewClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 加载 url 时弹出加载进度条
            binding.pbBrowserProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 加载完 url 式进度条隐藏
            binding.pbBrowserProgress.setVisibility(View.GONE);
            // 刷新完成
            binding.slBrowserRefresh.finishRefresh();
            // Runs after every page load or reload finishes, not only the first, so the status
            // layout is hidden again each time.
            showContent();
        }

        @Override
        public void onReceivedError(WebView view, int errCode, String description, String url) {
            // Queued through post rather than run inside the web view callback.
            post(() -> showRetryLayout());
        }

        private void showRetryLayout() {
            showError(this::onRetryClick);
        }

        private void onRetryClick(View view) {
            reload();
        }
    }

    public class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private MyBrowserChromeClient(BrowserView browserView) {
            super(browserView);
        }

        /**
         * WebView reports progress from 0 to 100, and the value is passed to the bar unchanged.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 更新当前进度
            binding.pbBrowserProgress.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title keeps the title already shown.
            if (title != null) {
                // 更新网页标题
                setTitle(title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            // The bitmap is wrapped with the app resources so the drawable uses the display
            // density; a null icon leaves the current left icon in place.
            if (icon != null) {
                // 更新网页图标
                setLeftIcon(new BitmapDrawable(getResources(), icon));
            }
        }
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button closes the page at once, unlike the back key, which first
        // walks the web history.
        super.onLeftClick(v);
        finish();
    }
}
