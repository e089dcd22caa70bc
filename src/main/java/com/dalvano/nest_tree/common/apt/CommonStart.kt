/*
 * Configures third-party libraries during startup of the main process. Each method marked
 * @StarterMethod is an entry point that the starter library invokes with the isDelay, isSync and
 * priority values on its annotation, and most of them delegate to an init method that sets up one
 * library. The init methods read the Application or Context from ContextProvider, so that provider
 * must already be filled when the starter calls them. Several init methods return a status string
 * such as "Toast -->> init complete", which the start methods ignore. The class keeps no state of
 * its own; all configuration goes into the libraries' global settings.
 */
package com.dalvano.nest_tree.common.apt

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.lib_base.app.BaseApplication
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.status.EmptyStatus
import com.dalvano.nest_tree.lib_base.status.LoadingStatus
import com.dalvano.nest_tree.lib_base.status.NoneNetStatus
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.sp.MmkvHelper
import com.dalvano.nest_tree.lib_base.utils.sp.SpUtil
import com.dalvano.nest_tree.lib_glide.GlideLoader
import com.dalvano.nest_tree.lib_glide.ImageUtils
import com.dalvano.nest_tree.widget_ui.footer.ClassicsFooter
import com.github.anzewei.parallaxbacklayout.ParallaxHelper
import com.hjq.toast.ToastUtils
import com.kingja.loadsir.core.LoadSir
import com.kongzue.dialog.util.DialogSettings
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.snail.collie.Collie
import com.snail.collie.CollieListener
import com.snail.collie.Config
import com.snail.collie.battery.BatteryInfo
import com.snail.collie.mem.TrackMemoryInfo
import com.wang.android.starter.IStarter
import com.wang.android.starter.annotation.Starter
import com.wang.android.starter.annotation.StarterMethod
import com.xander.performance.PERF
import com.xuexiang.xaop.XAOP
import com.zhouyou.http.EasyHttp
import java.io.File
import org.litepal.LitePal

/**
 * 通用相关的启动器
 */
@Starter(mainProcessOnly = true) // 仅在应用主进程启动
class CommonStart : IStarter {
    /**
     * 初始化 PERF -> 性能检测工具 <br/>
     */
    fun initPerf(): String {
        // Builds the PERF configuration once and installs it globally; the cache cap of 10 * 1024
        // * 1024 works out to 10,485,760 bytes, which is 10 MiB.
        PERF.init(
            PERF.Builder()
                .checkUI(true, 100)
                .checkIPC(true)
                .checkFps(true, 1000)
                .checkThread(true)
                .globalTag("test_perf")
                .cacheDirSupplier {
                    // This supplier body runs only when PERF asks for a cache directory, so
                    // ContextProvider has to be ready by then rather than at build time.
                    val provider: ContextProvider = ContextProvider.getInstance()
                    val context: Context = provider.context
                    context.cacheDir
                }
                .maxCacheSizeSupplier { 10 * 1024 * 1024 }
                .uploaderSupplier(object : PERF.IssueSupplier<PERF.LogFileUploader> {
                    // Each call builds a new uploader whose answer for every log file comes from
                    // shouldUploadPerfLog.
                    override fun get(): PERF.LogFileUploader {
                        return object : PERF.LogFileUploader {
                            override fun upload(logFile: File): Boolean {
                                return shouldUploadPerfLog(logFile)
                            }
                        }
                    }
                })
                .build()
        )
        return "PERF -->> init complete"
    }

    /**
     * 上传 PERF 日志，目前不上传
     */
    private fun shouldUploadPerfLog(log: File): Boolean {
        // Returns false for every file, so the uploader answers false for each log file it is
        // given.
        return false
    }

    private fun initEmpty() {}

    /**
     * 初始化 SmartRefreshLayout
     */
    @StarterMethod(isDelay = false, isSync = false, priority = 95)
    fun startSmartRefresh() {
        initSmartRefresh()
    }

    /**
     * 初始化 SmartRefreshLayout<br/>
     */
    private fun initSmartRefresh(): String {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // These static defaults are applied to SmartRefreshLayout instances as they are created,
        // so a layout built before this runs does not get them.
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            layout.setEnableHeaderTranslationContent(true).setEnableFooterTranslationContent(true).setEnableFooterFollowWhenNoMoreData(true)
                .setEnableLoadMoreWhenContentNotFull(true)
                .setEnableOverScrollDrag(false)
            layout.setEnableAutoLoadMore(true)
            layout.setEnableOverScrollDrag(false)
            layout.setEnableOverScrollBounce(true)
            layout.setEnableLoadMoreWhenContentNotFull(true)
            layout.setEnableScrollContentWhenRefreshed(true)
            // setFooterHeight takes dp and the drag rate is a multiple of that height, so the
            // footer can be pulled up to 4 × 45 = 180 dp.
            layout.setFooterMaxDragRate(4f)
            layout.setFooterHeight(45f)
        }
        // Each layout gets a new MaterialHeader tinted with teal_200; context!! throws if the
        // creator is called with a null context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            MaterialHeader(context).setColorSchemeColors(ContextCompat.getColor(context!!, R.color.teal_200))
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setFinishDuration(0)
        }
        return "Refresh -->> init complete"
    }

    /**
     * 初始化 BlockCanary
     */
    private fun initBlockCanary(): String {
        return "BlockCanary -->> init complete"
    }

    /**
     * 初始化 XAOP
     */
    @StarterMethod(isDelay = false, isSync = true, priority = 99)
    fun startXaop() {
        initXaop()
    }

    /**
     * 初始化 XAOP<br/>
     *
     * Application onCreate 切面
     */
    private fun initXaop(): String { // Application onCreate 切面
        // XAOP is handed the Application from ContextProvider, and the debug flag and priority
        // value are then set on its global state.
        XAOP.init(ContextProvider.getInstance().application) //切面调试
        XAOP.debug(true)
        XAOP.setPriority(4)
        return "XAOP -->> init complete"
    }

    /**
     * 初始化 NetworkMonitorManager
     */
    @StarterMethod(isDelay = false, isSync = false, priority = 97)
    fun startNetworkMonitor() {
        initNetworkMonitor()
    }

    /**
     * 初始化 NetworkMonitorManager
     */
    fun initNetworkMonitor(): String {
        return "NetworkMonitorManager -->> init complete"
    }

    /**
     * 初始化 Collie<br/>
     */
    private fun initCollie(): String {
        // Collie gets a Config with six true flags plus a fresh CommonCollieListeners, whose
        // callbacks decide what happens with each report.
        Collie.getInstance().init(ContextProvider.getInstance().application, Config(
            true, true,
            true,
            true, true, true
        ),
            CommonCollieListeners()
        )
        return "Collie -->> init complete"
    }

    /**
     * 初始化 EasyHttp
     */
    @StarterMethod(isDelay = false, isSync = false, priority = 94)
    fun startEasyHttp() {
        initEasyHttp()
    }

    /**
     * 初始化 EasyHttp<br/>
     */
    private fun initEasyHttp() { //EasyHttp init
        EasyHttp.init(ContextProvider.getInstance().application)
    }

    /**
     * 初始化 ParallaxBack
     */
    @StarterMethod(isDelay = false, isSync = false, priority = 93)
    fun startParallaxBack() {
        initParallaxBack()
    }

    /**
     * 初始化 ParallaxBack<br/>
     */
    private fun initParallaxBack() {
        // The ParallaxHelper singleton is registered as lifecycle callbacks on the Application, so
        // it is told about activities created from now on, not about ones that already exist.
        ContextProvider.getInstance().application
            .registerActivityLifecycleCallbacks(ParallaxHelper.getInstance())
    }

    /**
     * 初始化 Glide 图片加载引擎
     */
    @StarterMethod(isDelay = false, isSync = false, priority = 90)
    fun startGlide() {
        initGlide()
    }

    /**
     * 初始化 Glide 图片加载引擎
     */
    private fun initGlide() {
        ImageUtils.Companion.init(ContextProvider.getInstance().application, GlideLoader())
    }

    /**
     * 初始化 ARouter
     */
    @StarterMethod(isDelay = false, isSync = true, priority = 99)
    fun startArouter() {
        initArouter()
    }

    /**
     * 初始化 ARouter<br/>
     */
    fun initArouter(): String? {
        // Debug logging and debug mode are turned on when either the ALPHA or BETA string resource
        // equals the ALPHA marker. Both must be switched on before ARouter.init, which follows.
        if ("COMPILATION_ENVIRONMENT_ALPHA" == ResLoaderUtils.getString(R.string.compilation_environment_ALPHA) ||
            "COMPILATION_ENVIRONMENT_ALPHA" == ResLoaderUtils.getString(R.string.compilation_environment_BETA)
        ) {
            // 打印日志
            ARouter.openLog()
            // 开启调试模式
            ARouter.openDebug()
        }
        RouterRegister.register()
        // ARouter.init receives BaseApplication.instance, not the ContextProvider application used
        // elsewhere in this class.
        ARouter.init(BaseApplication.instance)
        return "ARouter -->> init complete"
    }

    /**
     * 初始化 LoadSir
     */
    @StarterMethod(isDelay = false, isSync = true, priority = 98)
    fun startLoadSir() {
        initLoadSir()
    }

    /**
     * 初始化 LoadSir<br/>
     */
    private fun initLoadSir(): String {
        // Registers the loading, empty and no-network callbacks with LoadSir, and commit makes
        // this builder the global default; LoadingStatus, the default callback, is what a view
        // wrapped by LoadSir shows first.
        LoadSir.beginBuilder()
            .addCallback(LoadingStatus())
            .addCallback(EmptyStatus())
            .addCallback(NoneNetStatus())
            .setDefaultCallback(LoadingStatus::class.java)
            .commit()
        return "LoadSir -->> init complete"
    }

    /**
     * 初始化 common Dialog
     */
    @StarterMethod(isDelay = false, isSync = false, priority = 92)
    fun startDialog() {
        initDialog()
    }

    /**
     * 初始化 common Dialog<br/>
     */
    private fun initDialog() {
        // DialogSettings.init comes before the settings below, and those settings are global
        // fields shared by every dialog the library shows.
        DialogSettings.init()
        // Renderscript support is checked with the Context before isUseBlur is switched on below.
        DialogSettings.checkRenderscriptSupport(ContextProvider.getInstance().context) // 设置你的应用的Context
        DialogSettings.DEBUGMODE = true
        DialogSettings.isUseBlur = true
        DialogSettings.autoShowInputKeyboard = true
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS // 设置全局对话框风格
        DialogSettings.theme = DialogSettings.THEME.LIGHT // 设置全局默认主题
    }

    /**
     * 初始化 深色模式
     */
    @StarterMethod(isDelay = false, isSync = false, priority = 89)
    fun startDarkMode() {
        initDarkMode()
    }

    /**
     * 初始化 深色模式<br/>
     */
    @SuppressLint("MissingPermission")
    private fun initDarkMode() {
        DarkModeUtils.init(ContextProvider.getInstance().application)
    }

    /**
     * 初始化 吐司
     */
    @StarterMethod(isDelay = false, isSync = false, priority = 98)
    fun startToast() {
        initToast()
    }

    /**
     * 初始化 吐司<br/>
     */
    fun initToast(): String { //吐司初始化
        ToastUtils.init(ContextProvider.getInstance().application)
        return "Toast -->> init complete"
    }

    /**
     * 初始化 存储
     */
    @StarterMethod(isDelay = false, isSync = false, priority = 99)
    fun startStorage() {
        initStorage()
    }

    /**
     * 初始化 存储<br/>
     */
    @SuppressLint("MissingPermission")
    fun initStorage() {
        // Both key-value helpers are set up with the Application before the SpUtil write that
        // follows.
        KVUtils.getInstance().init(ContextProvider.getInstance().application)
        MmkvHelper.init(ContextProvider.getInstance().application)
        // Writes false under the key is_environment each time startStorage runs.
        SpUtil.put("is_environment", false)
    }

    /**
     * 初始化 LitePal
     */
    @StarterMethod(isDelay = false, isSync = false, priority = 91)
    fun startLitePal() {
        initLitePal()
    }

    /**
     * 初始化 LitePal<br/>
     */
    fun initLitePal() {
        LitePal.initialize(ContextProvider.getInstance().application)
    }

    /**
     * 初始化 Logger<br/>
     */
    fun initLogs(): String {
        val formatStrategy: PrettyFormatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false) // （可选）是否显示线程信息。默认为true
            .tag("nest_tree") // （可选）每个日志的全局标记。默认PRETTY_LOGGER
            .methodCount(0) // （可选）要显示的方法数。默认为2
            .methodOffset(3) // （可选）在堆栈跟踪结束时隐藏内部方法调用的计数。默认为5
            .build()
        // Logger passes each message to every added adapter, and each adapter decides through
        // isLoggable whether to print it.
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
        // This adapter's isLoggable answers false for every priority and tag, so it never prints
        // anything.
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
        // DiskLogAdapter writes entries to a log file instead of to Logcat.
        Logger.addLogAdapter(DiskLogAdapter())
        return "Logger -->> init complete"
    }

    @StarterMethod(isDelay = false, isSync = true, priority = 95)
    fun startNoopSyncA() {
    }

    @StarterMethod(isDelay = false, isSync = true, priority = 97)
    fun startNoopSyncB() {
    }

    @StarterMethod(isDelay = false, isSync = true, priority = 97)
    fun startNoopSyncC() {
    }

    @StarterMethod(isDelay = false, isSync = false, priority = 99)
    fun startNoopDelayed() {
    }

    // 性能检测工具
    class CommonCollieListeners : CollieListener {
        /**
         * Every callback here has an empty body, so Collie's launch, traffic, ANR, battery, leak,
         * memory and FPS reports have no effect.
         */
        override fun onAppColdLaunchCost(duration: Long, procName: String?) {
        }

        override fun onTrafficStats(activity: Activity?, value: Long) {
        }

        override fun onActivityLaunchCost(activity: Activity?, duration: Long, finishNow: Boolean) {
        }

        override fun onANRAppear(activity: Activity?) {
        }

        override fun onBatteryCost(batteryInfo: BatteryInfo?) {
        }

        override fun onLeakActivity(activity: String?, count: Int) {
        }

        override fun onCurrentMemoryCost(trackMemoryInfo: TrackMemoryInfo?) {
        }

        override fun onFpsTrack(activity: Activity?, currentCostMils: Long, currentDropFrame: Long, isInFrameDraw: Boolean, averageFps: Long) {
        }
    }
}
