/*
 * Builds the settings screen and routes each setting to a preferences store, a navigation route or
 * the theme helpers. initView fills the switches and labels from stored values, then registers
 * this activity as the listener for taps and switch changes. onClick handles taps on menu rows by
 * comparing the tapped view against the binding's views. onCheckedChanged handles switch toggles
 * and saves each choice. The logout and environment actions both clear the stored login info and
 * reopen the login screen.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common.utils.SharedPreferencesUtil
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.appstore.AppStoreUtils
import com.dalvano.nest_tree.lib_base.utils.sp.SpUtil
import com.dalvano.nest_tree.module_slipcase_mine.R
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActSettingBinding
import com.dalvano.nest_tree.widget_ui.SwitchButton
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.hjq.bar.TitleBar
import com.hjq.bar.style.LightBarStyle
import com.hjq.bar.style.NightBarStyle
import com.hjq.toast.ToastUtils
import com.tencent.bugly.beta.Beta

/**
 * The route path registered here is the string that other screens pass to the navigation helpers
 * to open this activity.
 */
@Route(path = "/mine/SettingActivity")
class SettingActivity : AppActivity<ActSettingBinding, AppPresenter<*>>(),
    SwitchButton.OnCheckedChangeListener {
    /**
     * Returns the opposite of the base class's answer for this screen.
     */
    override fun isStatusBarHidden(): Boolean {
        return !super.isStatusBarHidden()
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        mTitleBar.setTitle("设置")
        // 给每一个可点击控件添加点击事件
        setClickViews(
            mViewBinding!!.itemMeunPersonData,
            mViewBinding!!.itemMeunEvaluate,
            mViewBinding!!.itemMeunPrivacy,
            mViewBinding!!.itemMeunAboutAp,
            mViewBinding!!.itemMeunMsgNotice,
            mViewBinding!!.tvLoginOut,
            mViewBinding!!.itemMeunSwitchTheme,
            mViewBinding!!.itemCheckNew,
            mViewBinding!!.tvChangeDoamin,
        )
        // The theme switch is set from the current mode before any listener is attached below, so
        // this assignment cannot call onCheckedChanged.
        mViewBinding!!.btnSwitch.isChecked = DarkModeUtils.isDarkMode(getActivityContext())
        // The environment toggle is shown only when the device's Wi-Fi IP address matches one
        // fixed address; on every other network it is hidden.
        if (NetworkUtils.getIpAddressByWifi() == "192.168.2.21") {
            mViewBinding!!.tvChangeDoamin.visibility = View.VISIBLE
        } else {
            mViewBinding!!.tvChangeDoamin.visibility = View.GONE
        }
        // The flag is read with a non-null assertion and cached in isProductionEnv, which the
        // environment toggle later flips.
        isProductionEnv =
            SpUtil.getBoolean("is_environment")!!
        // The label shows the environment the app is using now, not the one a tap would switch to.
        mViewBinding!!.tvChangeDoamin.text =
            if (isProductionEnv) getString(R.string.release_environment) else getString(R.string.debug_environment)
        mViewBinding!!.btnSwitch.setOnCheckedChangeListener(this)
        mViewBinding!!.swOpenRecommend.setOnCheckedChangeListener(this)
        mViewBinding!!.swOpenLike.setOnCheckedChangeListener(this)

        // Both feature switches default to on when no value has been stored yet.
        val isOpenRecommend =
            SharedPreferencesUtil.getInstance(this)["isOpenRecommend", true] as Boolean
        mViewBinding!!.swOpenRecommend.setChecked(isOpenRecommend)
        val isOpenLike =
            SharedPreferencesUtil.getInstance(this)["isOpenLike", true] as Boolean
        mViewBinding!!.swOpenLike.setChecked(isOpenLike)

    }

    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.act_setting
    }

    override fun getExitAnimation(): Int {
        return R.anim.ios_out_window
    }

    private var hasPendingFlag: Boolean = false
    /**
     * Loaded in initView and read only by the environment toggle to choose which value to write.
     */
    private var isProductionEnv = false

    /**
     * Branches are tested in order, and the first view that matches wins. The bundle is filled
     * only by the privacy branch.
     */
    @SingleClick
    override fun onClick(view: View) {
        val bundle = Bundle()
        if (view == mViewBinding?.itemCheckNew) {
            // 检测更新
            Beta.checkUpgrade()
        }  else if(view == mViewBinding?.itemMeunPersonData){
           // 个人资料
            openActivity(InformationActivity::class.java, null)
        } else if(view == mViewBinding?.itemMeunEvaluate){
            // 跳转应用商店
            if (AppStoreUtils.canOpenAppStore(
                    context,
                    AppUtils.getAppPackageName()
                )) {
                // Availability is checked with AppUtils' package name, but the store is opened
                // with the context's packageName.
                AppStoreUtils.openAppStore(context, packageName);
            }
        } else if(view == mViewBinding?.itemMeunPrivacy){
            // 隐私政策
            bundle.putString(
                "url",
                ResLoaderUtils.getString(R.string.SLIPCASE_POLICY_URL)
            )

            // The browser screen is passed the policy URL from string resources under the "url"
            // key.
            NAV.navigateWithBundle("/common/CommonBrowserActivity", bundle)
        } else if(view == mViewBinding?.itemMeunAboutAp ){
            // 关于蜂巢
            NAV.openWithTransition(
                getActivityContext(),
                "/mine/AboutApActivity", 0, 0
            )
        } else if (view == mViewBinding?.itemMeunMsgNotice){
            // 消息通知：不做处理
        } else if (view == mViewBinding!!.tvLoginOut){
            // 退出登录
            KVUtils.getInstance().removeKey("slipcase_login_info")
            // Logout clears the stored login and the environment flag, so the next start reads the
            // environment from defaults.
            SpUtil.remove("is_environment")
            NAV.openWithTransition(getActivityContext(), "/login/SlipcaseLoginActivity", 0, 0)
            // The activity finishes after starting the login screen, so the back button cannot
            // return to settings.
            finish()
        } else if(view == mViewBinding!!.itemMeunSwitchTheme){
            // The tap flips the current mode. Switching to light saves mode code 1, and switching
            // to dark saves 2, matching the switch handler below.
            if (DarkModeUtils.isDarkMode(getActivityContext())) {
                DarkModeUtils.setLightMode(this);
                // 设置默认的标题栏样式
                TitleBar.setDefaultStyle(LightBarStyle())
                // 保存模式
                DarkModeUtils.saveMode(context,1);
            } else {
                // 设置默认的标题栏样式
                TitleBar.setDefaultStyle(NightBarStyle())
                // 设置黑暗模式
                DarkModeUtils.setDarkMode(this);
                // 保存模式
                DarkModeUtils.saveMode(context,2);
            }
        } else if(view == mViewBinding!!.tvChangeDoamin){

            // The stored value becomes the opposite of the cached one: false is saved as true, and
            // true as false.
            if (!isProductionEnv){
                SpUtil.put("is_environment",true)
            } else{
                SpUtil.put("is_environment",false)
            }
            // Changing environment clears the login and the splash-dialog key, then sends the user
            // back to the login screen under the new setting.
            KVUtils.getInstance().removeKey("slipcase_login_info")
            SpUtil.remove("is_slipcase_splash_dialog")
            NAV.openWithTransition(getActivityContext(), "/login/SlipcaseLoginActivity", 0, 0)
            finish()
        }else{
            // Any clicked view not matched above shows this toast.
            ToastUtils.show("深色模式")
        }
    }

    /**
     * [SwitchButton.OnCheckedChangeListener]
     */
    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        // Switches are matched by identity. Any switch other than the two feature switches is
        // treated as the theme switch.
        if (view == mViewBinding!!.swOpenRecommend) {
            openRecommend()
        } else if (view == mViewBinding!!.swOpenLike) { // 是否开启点赞
            SharedPreferencesUtil.getInstance(this)
                .put("isOpenLike", mViewBinding!!.swOpenLike.isChecked)
            // The like switch posts the same event as the recommend switch, so listeners get no
            // payload that tells the two apart.
            EventBusUtils.post(RxDataEvent(22003, 0))
        } else {
            // The theme follows the new checked state, using the same mode codes as the tap
            // handler: 2 for dark and 1 for light.
            if (isChecked) {
                // 设置默认的标题栏样式
                TitleBar.setDefaultStyle(NightBarStyle())
                // 设置暗黑模式
                DarkModeUtils.setDarkMode(this);
                // 保存模式
                DarkModeUtils.saveMode(context,2);
            } else {
                DarkModeUtils.setLightMode(this);
                // 设置默认的标题栏样式
                TitleBar.setDefaultStyle(LightBarStyle())
                // 保存模式
                DarkModeUtils.saveMode(context,1);
            }
        }
    }

    /**
     * 开启推荐事件
     * [openRecommend]
     */
    @SingleClick
    private fun openRecommend(){
        // The switch's checked state is read at call time, saved, and then announced through the
        // event bus.
        SharedPreferencesUtil.getInstance(this)
            .put("isOpenRecommend", mViewBinding!!.swOpenRecommend.isChecked)
        EventBusUtils.post(RxDataEvent(22003, 0))
    }


}
