/*
 * Configures the one-click login authorization page as a full-screen portrait page with fixed
 * offsets. configAuthPage installs the UI click listener first, then clears earlier custom
 * registrations. It then registers a hint that opens a separate login screen and sets the
 * UMAuthUIConfig. Unlike DialogPortConfig, this class never calls applyScreenOrientation, so
 * pageWidth and pageHeight stay 0 and every layout value is a constant. packageName is assigned in
 * the init block at construction.
 */
package com.dalvano.nest_tree.umeng_verify.style

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.umeng_verify.R
import com.dalvano.nest_tree.umeng_verify.base.BaseUIConfig
import com.blankj.utilcode.util.AppUtils
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMCustomInterface
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthUIConfig
import org.json.JSONException
import org.json.JSONObject

/**
 * 全屏竖屏模式的一键登录授权页配置
 */
internal class FullPortConfig(
    mActivity: AppCompatActivity?,
    authHelper: UMVerifyHelper?
) :
    BaseUIConfig(mActivity!!, authHelper!!) {
    private val TAG = "FullPortConfig"
    private val packageName: String


    override fun configAuthPage() {
        //      【一】设置事件监听回调（ uiclick 监听)
        authHelper!!.setUIClickListener(object : UMAuthUIControlClickListener {
            // The override declares non-null parameters, so Kotlin's parameter checks throw if the
            // SDK passes null for any of them, before the JSON is parsed.
            override fun onClick(code: String, context: Context, jsonString: String) {
                try {
                    // Parsing happens before the switch, so malformed JSON throws JSONException
                    // for any code, and the catch below ignores it.
                    val jsonObj = JSONObject(jsonString)
                    when (code) {
                        "700000" -> {
                            // Besides quitting the authorization page, this code finishes the
                            // activity this config was built with.
                            authHelper!!.quitLoginPage()
                            activity.finish()
                        }
                        "700001" -> {}
                        "700002" -> jsonObj.getBoolean("isChecked")
                        "700003" -> {
                            val message = "checkbox状态变为" + jsonObj.getBoolean("isChecked")
                        }
                        "700004" -> {
                            val message = "点击协议，name: " + jsonObj.getString("name") +
                                    ", url: " + jsonObj.getString("url")
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        })
        //      【二】自定义控件
        authHelper!!.removeAuthRegisterXmlConfig()
        // Removal comes after the listener is set, so the listener remains. The hint added next
        // has a 409 top margin, which lies between the button's 343 offset plus its 46 height
        // (389) and the privacy offset of 451 set below.
        authHelper!!.removeAuthRegisterViewConfig()
        //      添加切换到其他登录方式的提示
        authHelper!!.addAuthRegistViewConfig(
            "switch_msg", UMAuthRegisterViewConfig.Builder()
                .setView(createSwitchLoginHint(409))
                .setRootViewId(0)
                .setCustomInterface(object : UMCustomInterface {
                    // Opens the /login/SlipcaseLoginActivity route from the current activity with
                    // the left_in_activity animation, then quits the authorization page.
                    override fun onClick(context: Context) {
                        //启动自定义的登录界面
                        NAV.openWithTransition(
                            ActivityManager.getCurrentActivity(),
                            "/login/SlipcaseLoginActivity",
                            R.anim.left_in_activity,
                            0)
                        //关闭授权页
                        authHelper!!.quitLoginPage()
                    }
                }).build()
        )
        //【三】定义第三方登录授权页面
        val authPageScreenOrientation: Int = if (Build.VERSION.SDK_INT == 26) {
            // On API 26 this is SCREEN_ORIENTATION_BEHIND, otherwise sensor portrait. The value is
            // only passed to setScreenOrientation, since no page size is computed here.
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            // The builder below places elements top to bottom with fixed values: the logo at 68
            // and 132 tall, ending at 200; the slogan at 266; the number at 285; the login button
            // at 343 and 46 tall; and the privacy row at 451.
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        //      【认证页属性】设置授权页
        authHelper!!.setAuthUIConfig(
            UMAuthUIConfig.Builder()
                //以下为协议名称、链接、协议勾选框状态等配置
                .setAppPrivacyOne("《用户协议》", "http://app.example/privacy/") //隐私条款名称1
                .setAppPrivacyTwo("《隐私协议》", "http://app.example/privacy/") //隐私条款名称2
                .setAppPrivacyColor(
                    Color.parseColor("#7b7b7b"),
                    Color.parseColor("#002E00")
                )
                .setProtocolGravity(Gravity.LEFT) //协议对齐方向
                .setProtocolLayoutGravity(Gravity.LEFT) //协议栏布局方向
                .setPrivacyOperatorIndex(2)
                .setPrivacyConectTexts(arrayOf("、", "和", ""))
                .setPrivacyBefore("登录即代表你已阅读并同意") //条款前文字前缀
                .setCheckedImgPath("check_login_style")
                .setPrivacyState(false) //协议复选框默认未选中
                //以上为协议相关参数
                .setSwitchAccHidden(true) //隐藏切换账号
                .setCheckboxHidden(false) //显示checkbox
                .setLightColor(true)
                .setStatusBarColor(ResLoaderUtils.getResources().getColor(R.color.common_background_color))
                .setStatusBarUIFlag(1)
                .setStatusBarHidden(false)
                .setNavColor(ResLoaderUtils.getResources().getColor(R.color.common_background_color))
                .setNavReturnHidden(false)
                .setNavReturnImgPath("ic_third_login_back")
                .setNavReturnScaleType(ImageView.ScaleType.CENTER)
                .setLogoOffsetY(68) //Logo相对于屏幕左上角的y偏移
                .setLogoImgPath("ic_slipcase_third_logo")
                .setLogoWidth(ViewGroup.LayoutParams.MATCH_PARENT) //Logo宽度
                .setLogoHeight(132) //Logo高度
                .setLogoScaleType(ImageView.ScaleType.CENTER)
                .setSloganOffsetY(266)
                .setSloganTextSize(12)
                .setNumFieldOffsetY(285)
                .setNumberSize(26)
                .setLogBtnOffsetY(343)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setLogBtnHeight(46)
                .setLogBtnTextSize(15)
                .setPrivacyOffsetY(451)
                .setAuthPageActIn("in_activity", "out_activity") //授权页进入动画
                .setAuthPageActOut("in_activity", "out_activity") //授权页退出动画
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setProtocolAction("com.dalvano.nest_tree.protocolWeb")
                .setScreenOrientation(authPageScreenOrientation) //设置授权页面方向
                .create()
        )
    }

    /**
     * Runs after the primary constructor has already applied !! to both arguments, so a null
     * activity or helper fails before packageName is read.
     */
    init {
        packageName = AppUtils.getAppPackageName()
    }
}
