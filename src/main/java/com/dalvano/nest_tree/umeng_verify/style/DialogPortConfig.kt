/*
 * Configures the one-click login authorization page as a portrait dialog sized from the computed
 * page dimensions. configAuthPage clears earlier custom registrations and computes the page size
 * through applyScreenOrientation. It then registers a switch-login hint and a title layout with a
 * close button, sets the UMAuthUIConfig, and last installs the UI click listener. Positions and
 * sizes in the config derive from the dialog width, so they scale with the screen. The click
 * listener acts only on code 700002, showing a toast when the agreement checkbox is unchecked.
 */
package com.dalvano.nest_tree.umeng_verify.style

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.umeng_verify.R
import com.dalvano.nest_tree.umeng_verify.base.BaseUIConfig
import com.blankj.utilcode.util.AppUtils
import com.hjq.toast.ToastUtils
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMCustomInterface
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import org.json.JSONException
import org.json.JSONObject

internal class DialogPortConfig : BaseUIConfig {
    /**
     * Read once from AppUtils at construction and handed to setPackageName.
     */
    private val packageName: String

    /**
     * Both arguments go through !!, so a null activity or helper throws NullPointerException
     * before the base class runs.
     */
    constructor(mActivity: AppCompatActivity?, authHelper: UMVerifyHelper?) : super(
        mActivity!!,
        authHelper!!
    ) {
        packageName = AppUtils.getAppPackageName()
    }

    override fun configAuthPage() {
        // Clears custom XML layouts and views registered earlier on the shared helper before this
        // page adds its own.
        authHelper!!.removeAuthRegisterXmlConfig()
        authHelper!!.removeAuthRegisterViewConfig()

        //授权页屏幕方向
        var authPageScreenOrientation: Int = if (Build.VERSION.SDK_INT == 26) {
            // On API 26 the orientation is SCREEN_ORIENTATION_BEHIND, which applyScreenOrientation
            // resolves to the activity's requested orientation, and other levels use sensor
            // portrait. The same value is later given to setScreenOrientation, so the computed
            // size and the orientation handed to the SDK come from one source.
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        //按方向计算页面宽高
        applyScreenOrientation(authPageScreenOrientation)
        // The dialog takes the full page size, and its width drives the builder below: logo height
        // is width / 2.84, the slogan, number and button offsets are 0.5, 0.58 and 0.75 of the
        // width, and button width is width minus 40. Example: a width of 360 gives logo 126,
        // slogan 180, number 208, button offset 270 and button width 320.
        val dialogWidth = pageWidth
        val dialogHeight = pageHeight
        val dialogBottom = (pageHeight - 50) / 10
        // The hint's top margin is 93 percent of the dialog width, e.g. 360 gives 334 after
        // truncation. Tapping the hint quits the authorization page.
        authHelper!!.addAuthRegistViewConfig(
            "switch_login_hint", UMAuthRegisterViewConfig.Builder()
                .setView(createSwitchLoginHint((0.93f * dialogWidth).toInt()))
                .setRootViewId(0)
                .setCustomInterface(object : UMCustomInterface {
                    override fun onClick(context: Context?) { //关闭授权页
                        authHelper!!.quitLoginPage()
                    }
                }).build()
        )

        //添加标题栏自定义布局
        authHelper!!.addAuthRegisterXmlConfig(
            UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.umeng_view_dialog_port_title_layout, object : UMAbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        // findViewById resolves inside the inflated title layout, and the close
                        // button there also quits the authorization page.
                        findViewById(R.id.btn_close)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    authHelper!!.quitLoginPage()
                                }
                            })
                    }
                })
                .build()
        )

        //      【认证页属性】设置授权页
        authHelper!!.setAuthUIConfig(
            UMAuthUIConfig.Builder()
                //以下为协议名称、链接、协议勾选框状态等配置
                .setAppPrivacyTwo("《隐私协议》","http://app.example/privacy/")//隐私条款名称
                .setAppPrivacyColor(
                    ResLoaderUtils.getColor(R.color.black),
                    ResLoaderUtils.getColor(R.color.nav_txt_on)
                )
                .setProtocolGravity(Gravity.LEFT) //协议对齐方向
                .setPrivacyConectTexts(arrayOf("和", "",""))
                .setPrivacyBefore("我已认真阅读并同意书壳") //条款前文字前缀
                .setPrivacyOperatorIndex(1) //运营商协议位置
                .setPrivacyState(false) //协议复选框默认未选中
                .setCheckboxHidden(false) //显示checkbox
                //以上为协议相关参数
                .setNavHidden(true) //隐藏标题栏
                .setSwitchAccHidden(true) //隐藏切换账号
                .setNavReturnHidden(true)
                .setDialogBottom(false) //弹窗不在底部显示
                .setLogBtnToastHidden(true) //不使用 SDK 的 Toast 提示
                .setProtocolAction("com.dalvano.nest_tree.protocolWeb")
                .setPackageName(packageName)
                .setNavColor(Color.TRANSPARENT) //标题栏颜色
                .setWebNavColor(Color.BLUE) //设置webview页面的标题栏背景颜色
                .setLogoOffsetY(0) //Logo相对于弹窗左上角的y偏移
                .setLogoWidth(dialogWidth) //Logo宽度
                .setLogoHeight((dialogWidth / 2.84f).toInt()) //Logo高度
                .setLogoImgPath("ic_slipcase_login_logo")
                .setSloganOffsetY((dialogWidth * 0.5f).toInt()) //Slogan相对于弹窗上边缘的y偏移
                .setSloganTextSizeDp(11) //设置Slogan字体大小(dp)
                .setNumFieldOffsetY((dialogWidth * 0.58f).toInt())
                .setNumberSizeDp(17) //设置手机号字体大小dp
                .setLogBtnWidth(dialogWidth - 40)
                .setLogBtnHeight(48)
                .setLogBtnTextSizeDp(14)
                .setLogBtnBackgroundPath("login_btn_bg") //一键登录按钮背景
                .setCheckedImgPath("check_login_style") //勾选图标
                .setLogBtnOffsetY((dialogWidth * 0.75f).toInt())
                .setPageBackgroundPath("common_corner_8dp_white")
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                .setDialogWidth(dialogWidth) //设置弹窗模式的宽度
                .setDialogHeight(dialogHeight)
                .setScreenOrientation(authPageScreenOrientation) //设置授权页屏幕方向
                .create()
        )
        //      【二】界面点击监听回调
        authHelper!!.setUIClickListener(object : UMAuthUIControlClickListener {
            override fun onClick(code: String?, context: Context?, jsonString: String?) {
                try {
                    // The payload is parsed before the code is checked, so malformed JSON throws
                    // JSONException for any code, and the catch below ignores it.
                    val jsonObject = JSONObject(jsonString)
                    when (code) {
                        "700000" -> {}
                        "700001" -> {}
                        "700002" -> if (!jsonObject.getBoolean("isChecked")) {
                            // Shown only when isChecked is false. A missing key makes getBoolean
                            // throw, and the catch absorbs that.
                            ToastUtils.show(ResLoaderUtils.getString(R.string.login_service_agreement))
                        }
                        "700003" -> {}
                        "700004" -> {}
                    }
                } catch (e: JSONException) {
                }
            }
        })
    }

}
