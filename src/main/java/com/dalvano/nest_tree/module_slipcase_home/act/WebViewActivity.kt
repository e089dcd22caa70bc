/*
 * Hosts a web page for an activity id. initView sets up the WebView, copies page titles into the
 * screen title and exposes a script bridge named "android". It then reads act_id from the intent
 * and loads the page with that id and a timestamp. When the page calls startCamera, the id is
 * saved under RECOVERY_ACTIVITY_ID and the recovery screen opens; onDestroy clears that key.
 * WebViewClientImpl decides where each navigation goes.
 */
package com.dalvano.nest_tree.module_slipcase_home.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.utils.SharedPreferencesUtil
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference
import com.dalvano.nest_tree.module_slipcase_home.R
import com.dalvano.nest_tree.module_slipcase_home.databinding.ActWebViewBinding
import com.dalvano.nest_tree.module_slipcase_home.presenter.SellBookPresenter

/**
 * Registers this screen under the router path, so other modules can open it by that path.
 */
@Route(path = "/home/webViewActivity")
/**
 * 活动网页
 */
class WebViewActivity : AppActivity<ActWebViewBinding, SellBookPresenter>() {
    /**
     * Holds the act_id extra, not a full address. It serves as both the query id and the value
     * that the bridge saves.
     */
    var url = ""


    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    override fun createPresenter(): SellBookPresenter {
        return SellBookPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_web_view

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        mViewBinding!!.webView?.settings?.setJavaScriptEnabled(true)
        mViewBinding!!.webView?.settings?.setDomStorageEnabled(true)
        mViewBinding!!.webView?.settings?.setCacheMode(WebSettings.LOAD_DEFAULT)
        mViewBinding!!.webView?.settings?.setAppCacheEnabled(true)
        mViewBinding!!.webView?.settings?.setUseWideViewPort(true)
        mViewBinding!!.webView?.settings?.setAppCacheMaxSize(Long.MAX_VALUE)
        mViewBinding!!.webView?.settings?.pluginState = WebSettings.PluginState.ON_DEMAND
        mViewBinding!!.webView?.webViewClient = WebViewClientImpl()
        mViewBinding!!.webView?.webChromeClient = object : WebChromeClient() {
            // The title argument is ignored. The title of the current back-forward history item is
            // used instead, and only when such an item exists.
            override fun onReceivedTitle(view: WebView, title: String) {
                val copyBackForwardList = mViewBinding!!.webView?.copyBackForwardList()
                val item = copyBackForwardList?.currentItem
                if (item != null) {
                    setTitle(item?.title)
                }
            }
        }
        // Page script can call only methods marked @JavascriptInterface, through the object named
        // "android", as window.android.startCamera().
        mViewBinding!!.webView?.addJavascriptInterface(object :ShuKeJsInterface{
            @JavascriptInterface
            override fun startCamera() {
                SharedPreferencesUtil.getInstance(getContext())
                    .putString("RECOVERY_ACTIVITY_ID", url)
                joinRecovery()
            }
        }, "android")
        // `!!` throws if act_id is missing. The value is set before the page is loaded.
        url = intent.getStringExtra("act_id")!!
        // The current time is added to the query, so each load has a different address.
        val time = System.currentTimeMillis()
        val format = "https://prize.example/#/recovery?id=$url&time=$time"
        mViewBinding!!.webView.loadUrl(format)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the saved activity id when this screen closes.
        SharedPreferencesUtil.getInstance(getContext())
            .putString("RECOVERY_ACTIVITY_ID", "")
    }

    class WebViewClientImpl : WebViewClient() {
        /**
         * True when at least one activity matches the intent as a default-category handler.
         */
        private fun canHandleIntent(context: Context, intent: Intent): Boolean {
            val pm = context.packageManager
            val infoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            return infoList.size > 0
        }

        override fun shouldOverrideUrlLoading(
            webView: WebView,
            url: String,
        ): Boolean {
            val context = webView.context
            // .apk links open through ACTION_VIEW with no handler check. http and https links load
            // in this same WebView. Other schemes, such as tel:, open only if some app can handle
            // them and are dropped otherwise.
            if (url.endsWith(".apk")) {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } else {
                if (url.startsWith("http")) {
                    webView.loadUrl(url)
                } else {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (canHandleIntent(context, intent)) {
                        context.startActivity(intent)
                    }
                }
            }
            // Always true, so the WebView never follows a link on its own. Pages in the WebView
            // change only through the loadUrl call above.
            return true
        }


    }

    interface ShuKeJsInterface {
        fun startCamera()
    }

    private fun joinRecovery() {
        // isJoin is set to true before the recovery route is opened through NAV.
        PsqSavePreference.putBoolean("isJoin", true)
        NAV.open(this, "/recovery/BookRecoveryActivity")
    }

    override fun getExitAnim(): Int {
        return 0
    }


    /**
     * Nothing here; all setup runs in initView.
     */
    override fun initData() {

    }
}
