/*
 * Start screen that holds back app start-up until the user accepts the privacy agreement. On first
 * launch, initView calls checkAgreement, which shows a non-cancelable agreement dialog. Accepting
 * there, or in the follow-up dialog shown after declining, starts the push, Umeng and Bugly SDKs,
 * registers the WeChat API, stores the accepted flag in MMKV and opens the main activity.
 * Declining twice finishes the activity. Once the flag is stored, later launches skip the dialogs
 * and run the same start-up after a one-second delay.
 */
package com.dalvano.nest_tree.module_slipcase_splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.utils.SharedPreferencesUtil
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common.utils.umeng.PushHelper
import com.dalvano.nest_tree.lib_base.app.AppConfig
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.PixelUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.ScreenUtil
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import com.dalvano.nest_tree.module_slipcase_splash.databinding.ActivitySplashBinding
import com.dalvano.nest_tree.widget_ui.XQJustifyTextView
import com.hjq.bar.TitleBar
import com.hjq.bar.style.LightBarStyle
import com.hjq.bar.style.NightBarStyle
import com.kongzue.dialog.v3.CustomDialog
import com.tencent.bugly.Bugly
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.zhf.auxiliaryjar.NoUnderLine.I_ClickableSpan
import com.zhf.auxiliaryjar.NoUnderLine.NoUnderLineTextUtil
import com.zhf.auxiliaryjar.NoUnderLine.PairEntity

class SplashActivity : AppActivity<ActivitySplashBinding, AppPresenter<IBaseView>>(), IBaseView,
        I_ClickableSpan {
    private var alphaAnimation: AlphaAnimation? = null

    override fun isStatusBarHidden(): Boolean {
        // Inverts the base class's answer, so this full-screen page treats the status bar the
        // opposite way to the base default.
        return !super.isStatusBarHidden()
    }

    /**
     * Read once when the activity is constructed; it is only set to true by the two accept paths,
     * so a first launch takes the dialog branch in checkAgreement.
     */
    private val isSplashDialogShown: Boolean = KVUtils.get().defaultMmkv.getBoolean("is_slipcase_splash_dialog", false)


    private fun initBugly(){
        Bugly.init(this, AppGlobal.SlipcaseGlobal.SDKKeyConfig().buglyAppId, AppConfig.isDebug());
    }

    /**
     * The dialog parameter is the agreement dialog, which the cancel handler has already
     * dismissed; confirming here dismisses it again before navigating.
     */
    private fun showPrivacyMessageDialog(dialog: CustomDialog) {
        MessageDialog.Builder(context)
                .setTitle("您需要同意以下协议\n才能正常使用书壳")
                .setMessage("若您不同意，很遗憾我们将无法\n为您提供服务。")
                .setConfirm("同意")
                .setCancel("再想想")
                .setAutoDismiss(true)
                .setListener(object: MessageDialog.OnListener{
                    override fun onCancel(baseDialog: BaseDialog?) {
                        // Declining a second time closes the splash without starting any SDK or
                        // storing the flag, so the next launch asks again.
                        finish()
                    }
                    override fun onConfirm(baseDialog: BaseDialog?) {
                        initPushSdk()
                        initUmengSdk()
                        initBugly()
                        //微信注册
                        val api = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID", true);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        // Storing the flag before navigating makes isSplashDialogShown true on the
                        // next launch, so checkAgreement takes the delayed path instead of showing
                        // the dialog.
                        KVUtils.get().defaultMmkv.putBoolean("is_slipcase_splash_dialog", true)
                        dialog.doDismiss()
                        startMainActivity()
                    }
                })
                .show()
    }

    /**
     * The returned label is ignored by every caller shown here; the app key and secret come from
     * the SDK key config in AppGlobal.
     */
    private fun initUmengSdk(): String {
        UMConfigure.init(ContextProvider.getInstance().context, AppGlobal.SlipcaseGlobal.SDKKeyConfig().getSdkAppKey(), "android", UMConfigure.DEVICE_TYPE_PHONE, AppGlobal.SlipcaseGlobal.SDKKeyConfig().getSecretKey())
        return "UMENG -->> init UMENG"
    }


    /**
     * 已同意协议则延时初始化SDK并进入主页，否则弹出协议弹窗
     */
    private fun checkAgreement() {
        if (isSplashDialogShown) {
            // The 1000 ms delay keeps the splash layout on screen before navigation; on this path
            // Bugly starts before Umeng, the reverse of the accept paths.
            postDelayed({
                initPushSdk()
                initBugly()
                initUmengSdk()
                startMainActivity()
            }, 1000L)
        } else {
            showAgreeDialog()
        }
    }

    private fun startMainActivity() {
        NAV.openWithTransition(activity,"/slipcase/main/SlipcaseMainActivity",0,0)
        closeActivity()
    }


    /**
     * The PairEntity argument is not read, so any clicked span opens the policy URL from resources
     * in the common browser activity.
     */
    override fun OnSpanClick(pairEntity: PairEntity) {
        val bundle = Bundle().apply {
            putString("url", ResLoaderUtils.getString(R.string.SLIPCASE_POLICY_URL))
        }
        NAV.navigateWithBundle("/common/CommonBrowserActivity",bundle)
    }



    @SuppressLint("SetTextI18n")
    override fun initView() {
        (SharedPreferencesUtil.getInstance(context)).putString("RECOVERY_ACTIVITY_ID","")
        // Sets the default TitleBar style for later pages from the current dark-mode state before
        // checkAgreement can navigate away.
        if (DarkModeUtils.isDarkMode(this)){
            TitleBar.setDefaultStyle(NightBarStyle())
        }else{
            TitleBar.setDefaultStyle(LightBarStyle())
        }
        checkAgreement()
    }

    override fun initData() {

    }

    override fun createPresenter(): AppPresenter<IBaseView>? {
        return  null
    }

    override fun getToolbarId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /** The page has no title bar of the shell: a full-screen start page. */
    override fun isTitleBarVisible(): Boolean {
        return false
    }

    fun showAgreeDialog(){
        // setCancelable(false) keeps the dialog from being dismissed without a choice, so the user
        // must tap one of the two buttons.
        CustomDialog.build(this,R.layout.dialog_app_agree){dialog,v->
            var tv_agree_txt =v.findViewById<XQJustifyTextView>(R.id.tv_agree_txt)
            var tv_agree_policy_txt =v.findViewById<XQJustifyTextView>(R.id.tv_agree_policy_txt)
            var llAgree=v.findViewById<RelativeLayout>(R.id.llAgree)
            var layoutParams=llAgree.layoutParams
            // The card is the screen width minus 100 dp wide and 280 dp high: on a 1080 px screen
            // at density 3, the width is 1080 - 300 = 780 px and the height 840 px.
            layoutParams.width=(ScreenUtil.getScreenWidth(this)!!)-PixelUtils.dp2px(this,100f)
            layoutParams.height=PixelUtils.dp2px(this,280f)
            llAgree.layoutParams=layoutParams
            SpannableStringUtils.with(tv_agree_txt).append("请在使用前务必审慎阅")
                    .setForegroundColor(ResLoaderUtils.getColor(R.color.login_text_policy_color))
                    .setFontSize(12,true)
                    .append("《书壳隐私协议》").setForegroundColor(ResLoaderUtils.getColor(R.color.nav_txt_on)).setBold()
                    .setFontSize(14,true)
                    .append("，充分理解信息收集、使用规则后选择是否同意。").setForegroundColor(ResLoaderUtils.getColor(R.color.login_text_policy_color))
                    .setFontSize(12,true).create()


            SpannableStringUtils.with(tv_agree_policy_txt)
                    .append("我们通过《书壳隐私协议》对以下内容进行说明:\n").setForegroundColor(ResLoaderUtils.getColor(R.color.common_color_181818)).setFontSize(12, true)
                    .append("1：当你仅浏览时，我们可能会申请系统设备权限收集设备信息如网络设备硬件地址、日志信息，用于设备识别，和安全保障。\n 2：为访问、上传设备中的图片或视频，保存到设备，我们会申请你的储存权限。\n 3：为了推荐你可能感兴趣的书籍，我们会收集或使用你的浏览、点赞、收藏等信息。\n 4：上述权限及麦克风、摄像头、相册等敏感权限均不会默认或强制开启收集信息。\n 5：为实现相关功能、确保服务的安全稳定，我们接入了由第三方提供的软件工具开发包(SDK),我们会对合作方获取信息的SDK进行严格的安全监测，以保护数据安全。").setForegroundColor(ResLoaderUtils.getColor(R.color.login_text_policy_color))
                    .setFontSize(12, true)
                    .create()

            // The PairEntity pairs the policy phrase with the policy text key from TypeMarkConfig,
            // which marks that phrase as the clickable part of the agreement text.
            NoUnderLineTextUtil.setClickableText(activity,v.findViewById<XQJustifyTextView>(R.id.tv_agree_txt),ResLoaderUtils.getString(R.string.slipcase_splash_agree_txt), ResLoaderUtils.getColor(R.color.nav_txt_on),
                    *arrayOf(PairEntity(ResLoaderUtils.getString(R.string.slipcase_spalsh_policy_txt),AppGlobal.SlipcaseGlobal.TypeMarkConfig().getPolicyTextKey()))
            )

            // Cancel does not close the app: it swaps the agreement dialog for the confirmation
            // dialog, which gives the user a second choice.
            v.findViewById<AppCompatTextView>(R.id.tv_ui_cancel).setOnClickListener{
                dialog.doDismiss()
                showPrivacyMessageDialog(dialog)

            }
            // Runs the same steps as the confirm button of the confirmation dialog, so both accept
            // paths leave the same SDK and flag state.
            v.findViewById<AppCompatTextView>(R.id.tv_ui_confirm).setOnClickListener{
                initPushSdk()
                initUmengSdk()
                initBugly()
                //微信注册
                val api = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                KVUtils.get().defaultMmkv.putBoolean("is_slipcase_splash_dialog", true)
                dialog.doDismiss()
                startMainActivity()

            }
        }
                .setCancelable(false)
                .show()
    }

    fun initPushSdk(){
        // The SDK setup runs only in the main process; preInit runs on the calling thread, and the
        // full init runs on a new background thread.
        if (UMUtils.isMainProgress(this)) {
            UMConfigure.setLogEnabled(true);
            PushHelper.preInit(this);
            Thread { PushHelper.init(this) }.start();
        }
    }

}
