/*
 * Shares state and helpers among the one-click login authorization page styles: the companion
 * factory picks a concrete style, and each style configures the UMVerifyHelper using the activity,
 * application context and page size held here. pageWidth and pageHeight stay 0 until
 * applyScreenOrientation sets them, so a style must call it before reading them. hide quits the
 * login page through the helper. release clears the auth and UI click listeners and removes the
 * custom views and XML layouts that the styles register.
 */
package com.dalvano.nest_tree.umeng_verify.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.PixelUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.umeng_verify.R
import com.dalvano.nest_tree.umeng_verify.UmengVerifyConstant
import com.dalvano.nest_tree.umeng_verify.impl.AuthPageConfig
import com.dalvano.nest_tree.umeng_verify.style.DialogPortConfig
import com.dalvano.nest_tree.umeng_verify.style.FullPortConfig
import com.umeng.umverify.UMVerifyHelper

/**
 * 一键登录授权页配置基类
 */
abstract class BaseUIConfig(mActivity: AppCompatActivity, authHelper: UMVerifyHelper) : AuthPageConfig {

    companion object {

        /**
         * DIALOG_PORT yields DialogPortConfig, and every other value, null included, yields
         * FullPortConfig. The signature accepts a null activity or helper, but both constructors
         * apply !! to them and throw NullPointerException.
         */
        @JvmStatic
        fun create2(
            type: UmengVerifyConstant.UI_TYPE?,
            activity: AppCompatActivity?,
            authHelper: UMVerifyHelper?
        ): AuthPageConfig? {
            when (type) {
                UmengVerifyConstant.UI_TYPE.DIALOG_PORT -> return DialogPortConfig(activity, authHelper)
                else -> {}
            }
            return FullPortConfig(activity, authHelper)
        }
    }

    var activity: AppCompatActivity
    @JvmField
    var authHelper: UMVerifyHelper
    @JvmField
    var appContext: Context = ContextProvider.getInstance().application
    /**
     * Page width and height in dp, written only by applyScreenOrientation.
     */
    @JvmField
    var pageWidth = 0
    @JvmField
    var pageHeight = 0

    init {
        activity = mActivity
        this.authHelper = authHelper
    }

    open override fun reset() {}

    override fun hide() {
        authHelper.quitLoginPage()
    }

    /**
     * Detaches the listeners from the helper and removes the registered custom views and XML
     * layouts, undoing what configAuthPage adds.
     */
    open override fun release() {
        authHelper.setAuthListener(null)
        authHelper.setUIClickListener(null)
        authHelper.removeAuthRegisterViewConfig()
        authHelper.removeAuthRegisterXmlConfig()
    }

    /**
     * marginTop is in dp and is converted to px, e.g. FullPortConfig passes 409. The params are
     * RelativeLayout params that center the view horizontally, and the 12sp text carries a
     * right-arrow drawable placed 3dp from it.
     */
    fun createSwitchLoginHint(marginTop: Int): View {
        val hint = TextView(appContext)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0,
            PixelUtils.dp2px(ContextProvider.getInstance().context, marginTop),
            0,
            0
        )
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        hint.setText(R.string.switch_login_hint)
        hint.setTextColor(ResLoaderUtils.getColor(R.color.color_181818))
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        hint.compoundDrawablePadding =
            PixelUtils.dp2px(ContextProvider.getInstance().context, 3f)
        hint.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ResLoaderUtils.getDrawable(R.mipmap.ic_third_switch_login_right_arrow),
            null
        )
        hint.layoutParams = params
        return hint
    }

    /**
     * 按屏幕方向计算登录页宽高（dp）
     * @param authPageScreenOrientation 屏幕方向，为 3 时使用 Activity 当前请求的方向
     */
    fun applyScreenOrientation(authPageScreenOrientation: Int) {
        // Both screen dimensions are converted from px to dp, so the page size ends up in dp.
        val screenWidthPixel = PixelUtils.px2dp(
            ContextProvider.getInstance().context,
            PixelUtils.getScreenWidth(ContextProvider.getInstance().context)
        )
        val screenHeightPixel = PixelUtils.px2dp(
            ContextProvider.getInstance().context,
            PixelUtils.getScreenHeight(ContextProvider.getInstance().context)
        )
        val windowManager = activity.windowManager
        val display = windowManager.defaultDisplay
        // rotation starts at the display's current rotation and is replaced only for the landscape
        // or portrait values listed below, so any other orientation keeps the device rotation.
        var rotation = display.rotation
        var confOrientation = authPageScreenOrientation
        // ActivityInfo.SCREEN_ORIENTATION_BEHIND equals 3 and is what DialogPortConfig passes on
        // API 26, so in that case the activity's requested orientation is used instead.
        if (confOrientation == 3) { //使用 Activity 当前请求的方向
            confOrientation = activity.getRequestedOrientation()
        }
        if (confOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE //横屏
            || confOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE //根据重力方向横屏
            || confOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) { //跟随用户横屏偏好
            // Landscape requests map to ROTATION_90, which swaps width and height below.
            rotation = Surface.ROTATION_90
        } else if (confOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //竖屏
            || confOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT //根据重力方向竖屏
            || confOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) { //跟随用户竖屏偏好
            // Portrait requests map to ROTATION_180, which the when below treats like ROTATION_0,
            // so the measured width stays the page width.
            rotation = Surface.ROTATION_180
        }
        // Example: a 360 x 780 dp screen gives 360 x 780 for ROTATION_0 and ROTATION_180, and 780
        // x 360 for ROTATION_90 and ROTATION_270.
        when (rotation) {
            Surface.ROTATION_0 -> {
                pageWidth = screenWidthPixel
                pageHeight = screenHeightPixel
            }
            Surface.ROTATION_90 -> {
                pageWidth = screenHeightPixel
                pageHeight = screenWidthPixel
            }
            Surface.ROTATION_180 -> {
                pageWidth = screenWidthPixel
                pageHeight = screenHeightPixel
            }
            Surface.ROTATION_270 -> {
                pageWidth = screenHeightPixel
                pageHeight = screenWidthPixel
            }
        }
    }
}
