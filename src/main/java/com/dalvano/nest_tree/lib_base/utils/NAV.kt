package com.dalvano.nest_tree.lib_base.utils

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.lib_base.R
import com.dalvano.nest_tree.lib_base.manager.ActivityManager

/**
 * 页面跳转帮助类
 */
object NAV {

    /**
     * 跳转至指定的路由路径
     *
     * @param context 上下文
     * @param path  路由路径
     */
    fun open(context: Context?, path: String?) {
        ARouter.getInstance().build(path).navigation(context)
    }

    /**
     * 携带标志位跳转
     *
     * @param context 上下文
     * @param path  路由路径
     * @param resultCode  标志位
     */
    fun openWithFlags(context: Context?, path: String?, resultCode: Int) {
        // The Int goes to withFlags, so it is an Intent flag set such as
        // Intent.FLAG_ACTIVITY_CLEAR_TOP, not a result code.
        ARouter.getInstance().build(path).withFlags(resultCode).navigation(context)
    }

    /**
     * 携带页面转换动画
     *
     * @param context 上下文
     * @param path  路由路径
     * @param enterAnim  动画资源ID 1
     * @param exitAnim  动画资源ID 2
     */
    fun openWithTransition(context: Context?, path: String?, enterAnim: Int, exitAnim: Int) {
        // ARouter applies the enter and exit animations only when the context is an Activity;
        // other contexts navigate without them.
        ARouter.getInstance().build(path).withTransition(enterAnim, exitAnim).navigation(context)
    }

    /**
     * 携带页面转换动画和标志位
     *
     * @param context 上下文
     * @param path  路由路径
     * @param resultCode  标志位
     * @param enterAnim  动画资源ID 1
     * @param exitAnim  动画资源ID 2
     */
    fun openWithFlagsAndTransition(
        context: Context?, path: String?, resultCode: Int, enterAnim: Int, exitAnim: Int
    ) {
        ARouter.getInstance().build(path).withFlags(resultCode)
            .withTransition(enterAnim, exitAnim).navigation(context)
    }

    /**
     * 携带数据 开启路由
     *
     * @param context   上下文
     * @param path    路由路径
     * @param bundle    数据
     */
    fun openWithBundle(context: Context?, path: String?, bundle: Bundle?) {
        ARouter.getInstance().build(path).with(bundle).navigation(context)
    }

    /**
     * 携带数据和标志位
     *
     * @param context 上下文
     * @param path 路由路径
     * @param bundle 数据
     * @param resultCode 标志位
     */
    fun openWithBundleAndFlags(context: Context?, path: String?, bundle: Bundle?, resultCode:
    Int) {
        ARouter.getInstance().build(path).with(bundle).withFlags(resultCode).navigation(context)
    }

    /**
     * 携带数据和页面转换动画
     *
     * @param context 上下文
     * @param path 路由路径
     * @param bundle 数据
     * @param enterAnim  动画资源ID 1
     * @param exitAnim  动画资源ID 2
     */
    fun openWithBundleAndTransition(
        context: Context?, path: String?, bundle: Bundle?, enterAnim: Int, exitAnim: Int
    ) {
        ARouter.getInstance().build(path).with(bundle)
            .withTransition(enterAnim, exitAnim).navigation(context)
    }

    /**
     * 携带数据、标志位、页面转换动画
     *
     * @param context 上下文
     * @param path 路由路径
     * @param bundle 数据
     * @param resultCode 标志位
     * @param enterAnim 动画资源ID 1
     * @param exitAnim 动画资源ID 2
     */
    fun openWithBundleFlagsAndTransition(
        context: Context?, path: String?, bundle: Bundle?, resultCode: Int, enterAnim: Int, exitAnim: Int
    ) {
        // Each call sets a separate Postcard field, so their order here does not change the
        // result.
        ARouter.getInstance().build(path).with(bundle).withFlags(resultCode).withTransition(enterAnim,
            exitAnim).navigation(context)
    }

    /**
     * 以 view 中心为起点的缩放动画跳转
     *
     * @param context 上下文
     * @param path 路由路径
     * @param bundle 数据
     * @param resultCode 标志位
     * @param v view
     */
    fun openWithSharedView(
        context: Context?, path: String?, bundle: Bundle?, resultCode: Int, v: View
    ) {
        ActivityOptionsCompat.makeCustomAnimation(context!!, R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
        // The start point is the view's centre in its own coordinates: a 200×100 view gives (100,
        // 50).
        val activityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(v,
            v.width / 2, v.height / 2, 0, 0
        )
        ARouter.getInstance().build(path).with(bundle).withFlags(resultCode)
            .withOptionsCompat(activityOptionsCompat).navigation(context)
    }

    /**
     * 支持用自定义过度动画作为页面切换动画
     * */
    fun openFromActivity(activity: AppCompatActivity, path: String?, enterAnim: Int, exitAnim: Int) {
        val activityOptionsCompat =
            ActivityOptionsCompat.makeCustomAnimation(activity, enterAnim, exitAnim)
        // Navigation starts from the activity ActivityManager reports as current. The activity
        // parameter only supplies the animation options.
        ARouter.getInstance().build(path).withOptionsCompat(activityOptionsCompat).navigation(ActivityManager.getCurrentActivity())
    }

    /**
     * 支持用自定义过度动画作为页面切换动画
     * */
    fun openFromActivityWithBundle(activity: AppCompatActivity, path: String?, enterAnim: Int, exitAnim: Int, bundle: Bundle?) {
        val activityOptionsCompat =
            ActivityOptionsCompat.makeCustomAnimation(activity, enterAnim, exitAnim)
        ARouter.getInstance().build(path).with(bundle).withOptionsCompat(activityOptionsCompat).navigation(ActivityManager.getCurrentActivity())
    }

    /**
     * 不带参跳转
     * */
    fun navigate(path: String?) {
        // With no context, ARouter starts the target from the application context it was
        // initialised with.
        ARouter.getInstance().build(path).navigation()
    }

    /**
     * 携带标志位跳转，不带参数
     * */
    fun navigateWithFlags(path: String?, resultCode: Int){
        ARouter.getInstance().build(path).withFlags(resultCode).navigation()

    }

    /**
     * 携带参数跳转
     * */
    fun navigateWithBundle(path: String?, bundle: Bundle?){
        ARouter.getInstance().build(path).with(bundle).navigation()
    }

    /**
     * 带参数，带标志
     * */
    fun navigateWithBundleAndFlags(path: String?, bundle: Bundle?,resultCode:Int){
        ARouter.getInstance().build(path).with(bundle).withFlags(resultCode).navigation()
    }

    /**
     * 使用 Postcard 链式参数构建导航（不自动 finish）
     *
     * @param path   路由路径
     * @param build  链式构建回调，接收 Postcard 用于设置 flags、animation、参数等
     */
    fun openWithBuilder(path: String, build: Postcard.() -> Unit = {}) {
        // The callback runs before navigation, so any flags, extras or animation it sets on the
        // postcard apply to this jump. The default callback sets nothing.
        val postcard = ARouter.getInstance().build(path)
        build(postcard)
        postcard.navigation()
    }

    /**
     * 使用 Postcard 链式参数构建导航，直接交给 openWithBuilder 处理
     *
     * @param path   路由路径
     * @param build  链式构建回调，接收 Postcard 用于设置 flags、animation、参数等
     */
    fun openWithBuilderAndFinish(path: String, build: Postcard.() -> Unit = {}) {
        openWithBuilder(path, build)
    }

}
