/*
 * Sets up process-wide services at startup. attachBaseContext enables optional crash capture and
 * creates a module proxy; onCreate then registers lifecycle callbacks, initialises preference
 * storage, runs starter tasks and calls the proxy's onCreate. The companion's instance is assigned
 * in both callbacks, and reading it before the first assignment throws. Memory callbacks are
 * forwarded to Glide, and onTerminate tears down ARouter.
 */
package com.dalvano.nest_tree.lib_base.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.wang.android.starter.StarterRunner
import kotlin.properties.Delegates
import xcrash.XCrash

class BaseApplication : Application() {
    private var moduleProxy: LoadModuleProxy? = null

    @RequiresApi(api = Build.VERSION_CODES.P)
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Crash capture is started first so it is already active for the rest of startup.
        if (AppConfig.isCrashCaptureEnabled()) {
            XCrash.init(base)
        }
        // Set here as well as in onCreate so the proxy and anything it calls can already use
        // instance.
        instance = this
        moduleProxy = LoadModuleProxy()
        moduleProxy!!.onAttachBaseContext(instance)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    override fun onCreate() {
        super.onCreate()
        instance = this
        val maxMemory: Int = (Runtime.getRuntime().maxMemory()).toInt()
        val maxMemoryText = "用程序最大可用内存:$maxMemory"
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl());
        PsqSavePreference.init(
            applicationContext
        )

        setupModules()
        // The !! relies on attachBaseContext having created moduleProxy, which the platform calls
        // before onCreate.
        moduleProxy!!.onCreate(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        val glide = GlideApp.get(instance)
        glide.onLowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        ARouter.getInstance().destroy()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        val glide = GlideApp.get(instance)
        glide.onTrimMemory(level)
    }

    private fun setupModules() {
        StarterRunner.run(this)
    }

    private fun setupCrashHandler() {

    }


    companion object {
        /**
         * Delegates.notNull throws IllegalStateException if this is read before the first
         * assignment.
         */
        var instance: BaseApplication by Delegates.notNull()

        /**
         * 检测网络连接
         */
        val isNetworkAvailable: Boolean
            get() {
                val cm = instance.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = cm.activeNetworkInfo
                // Returns false both when there is no active network and when one exists but is
                // not available.
                return networkInfo != null && networkInfo.isAvailable
            }
    }
}
