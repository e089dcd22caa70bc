/*
 * Fragment base that adds an optional immersive status bar and a title bar whose clicks come back
 * to this fragment. When isImmersionBarEnabled returns true, onViewCreated registers the title bar
 * with ImmersionBar and initializes the bar, and onResume initializes it again. The bar's settings
 * come from isStatusBarDark, getStatusBarColorRes, isNavigationBarHidden and isFitsSystemWindows,
 * read once when the bar is first built. The title bar is built from the fragment's root view,
 * cached, and rebuilt when that view changes. The TitleBarAction methods pass this fragment to
 * static helpers in TitleBarActionDefaults.
 */
package com.dalvano.nest_tree.common.app;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import lib.base.action.support.defaults.TitleBarActionDefaults;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.lib_base.action.TitleBarAction;
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.tools.ToastUtils;

/**
 * <p>描述：ViewBinding版本 TitleBar 的 Fragment 基类</p>
 * 1.封装标题栏的统一的点击事件处理
 */

public abstract class AppTitleFragment<VB extends ViewBinding , P extends AppPresenter> extends AppFragment<VB, P>
        implements TitleBarAction{

    //沉浸式状态栏管理器
    private ImmersionBar immersionBar;

    /**
     * Cached by getTitleBar and tied to the view tree it was built from.
     */
    private TitleBar titleBar;

    /**
     * 是否在Fragment使用沉浸式状态栏
     */
    public boolean isImmersionBarEnabled() {
        //默认不使用沉浸式
        return false;
    }

    /**
     * 初始化沉浸式状态栏(重写这个方法做自定义的设置)
     */
    @NonNull
    public ImmersionBar createImmersionBar() {
        // getImmersionBar caches the result, so later changes to these hooks are not seen. The
        // navigation bar takes its colour from getStatusBarColorRes.
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDark())
                .navigationBarColor(getStatusBarColorRes())
                .hideBar(isNavigationBarHidden() ? BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_SHOW_BAR)
                .keyboardEnable(isFitsSystemWindows())
                .autoDarkModeEnable(true,0.2f);
    }

    public  Object parseResponse(String rawResponseBody, Class<?> targetClass){
        // Parses JSON into an instance of targetClass; the result is typed Object, so callers cast
        // it.
        return JsonUtils.Companion.fromJson(rawResponseBody, targetClass);
    }


    /**
     * 获取沉浸式状态栏，首次调用时创建
     */
    @NonNull
    public ImmersionBar getImmersionBar() {
        if (this.immersionBar == null) {
            this.immersionBar = createImmersionBar();
        }
        return this.immersionBar;
    }

    public boolean isFitsSystemWindows() {
        // Feeds keyboardEnable in createImmersionBar.
        return false;
    }

    /**
     * 是否使用沉浸式状态栏黑色字体
     */
    public boolean isStatusBarDark() {
        // Follows the host activity's dark-font setting.
        return (this.getBaseActivity().isStatusBarDarkFont());
    }

    /**
     * 状态栏背景颜色
     *
     */
    @ColorRes
    public int getStatusBarColorRes() {
        if (DarkModeUtils.isDarkMode(this.getBaseActivity())) {
            // 深色模式时
            return R.color.base_color_181818;
        } else  {
            // 非深色模式时
            return R.color.white;
        }
    }

    /**
     * 是否隐藏导航栏
     */
    public boolean isNavigationBarHidden() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume, not only when the view is created.
        if (this.isImmersionBarEnabled()) {
            this.getImmersionBar().init();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.isImmersionBarEnabled()) {
            // The title bar is registered before the init call below, so init runs with it already
            // known.
            if(getTitleBar()!=null){
                ImmersionBar.setTitleBar(this,getTitleBar());
            }
        }
        // Set whether or not immersion is on, so title clicks reach this fragment whenever a title
        // bar exists.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        if (this.isImmersionBarEnabled()) {
            this.getImmersionBar().init();
        }
    }

    /**
     * 展示PictureSelector的ToastUtils
     * @param info String
     */
    public void showPictureToast(String info) {
        // Uses PictureSelector's toast helper with the fragment's context, which is null before
        // the fragment is attached.
        ToastUtils.s(getContext(),info);
    }

    public void showCenterToast(String message) {
        // The gravity goes on the static toast class and is not reset, so later toasts from it
        // stay centred.
        com.hjq.toast.ToastUtils.setGravity(Gravity.CENTER,0,0);
        com.hjq.toast.ToastUtils.show(message);
    }

    /**
     * This and the methods below pass this fragment and their arguments to the static helper of
     * the same name in TitleBarActionDefaults.
     */
    @Override
    public void setTitle(int id) {
        lib.base.action.support.defaults.TitleBarActionDefaults.setTitle(this, id);
    }

    @Override
    public void setTitle(CharSequence text) {
        lib.base.action.support.defaults.TitleBarActionDefaults.setTitle(this, text);
    }

    @Override
    public void setBackgroundRes(int id) {
        lib.base.action.support.defaults.TitleBarActionDefaults.setBackgroundRes(this, id);
    }

    @Override
    public void setBackgroundColor(int color) {
        lib.base.action.support.defaults.TitleBarActionDefaults.setBackgroundColor(this, color);
    }

    @Override
    public void setLeftTitle(CharSequence text) {
        lib.base.action.support.defaults.TitleBarActionDefaults.setLeftTitle(this, text);
    }

    @Override
    public void setLeftTitleRes(int id) {
        lib.base.action.support.defaults.TitleBarActionDefaults.setLeftTitleRes(this, id);
    }

    @Override
    public void setLeftIcon(android.graphics.drawable.Drawable drawable) {
        lib.base.action.support.defaults.TitleBarActionDefaults.setLeftIcon(this, drawable);
    }

    @Override
    public void setRightIcon(android.graphics.drawable.Drawable drawable) {
        lib.base.action.support.defaults.TitleBarActionDefaults.setRightIcon(this, drawable);
    }

    @Override
    public void setRightTitle(CharSequence text) {
        lib.base.action.support.defaults.TitleBarActionDefaults.setRightTitle(this, text);
    }

    @Override
    public void setRightTitleRes(int id) {
        lib.base.action.support.defaults.TitleBarActionDefaults.setRightTitleRes(this, id);
    }

    @Override
    public CharSequence getLeftTitle() {
        return lib.base.action.support.defaults.TitleBarActionDefaults.getLeftTitle(this);
    }

    @Override
    public CharSequence getRightTitle() {
        return lib.base.action.support.defaults.TitleBarActionDefaults.getRightTitle(this);
    }

    @Override
    public android.graphics.drawable.Drawable getLeftIcon() {
        return lib.base.action.support.defaults.TitleBarActionDefaults.getLeftIcon(this);
    }

    @Override
    public android.graphics.drawable.Drawable getRightIcon() {
        return lib.base.action.support.defaults.TitleBarActionDefaults.getRightIcon(this);
    }

    @Override
    public void onLeftClick(View view) {
        lib.base.action.support.defaults.TitleBarActionDefaults.onLeftClick(this, view);
    }

    @Override
    public void onRightClick(View view) {
        lib.base.action.support.defaults.TitleBarActionDefaults.onRightClick(this, view);
    }

    @Override
    public void onTitleClick(View view) {
        lib.base.action.support.defaults.TitleBarActionDefaults.onTitleClick(this, view);
    }

    @Override
    public TitleBar createTitleBar(android.view.ViewGroup group) {
        // Receives the fragment's root view cast to ViewGroup, which is null before the view is
        // created.
        return lib.base.action.support.defaults.TitleBarActionDefaults.createTitleBar(this, group);
    }

    @Nullable
    @Override
    public TitleBar getTitleBar() {
        // 如果还没有初始化标题栏就立刻创建
        if (titleBar == null) {
            // First call: built from the current root view and cached.
            titleBar = createTitleBar((ViewGroup) getView());
            return titleBar;
        } else {
            // 已保存的标题栏失效时重新获取
            if (!isTitleBarValid())
                titleBar = createTitleBar((ViewGroup) getView());
            return titleBar;
        }
    }

    /** The cached title bar is valid while it still sits in this fragment's current view. */
    private boolean isTitleBarValid() {
        // False when the fragment has no view or the cached bar's root differs from the view's
        // root. Example: after onDestroyView and a new view, the cached bar sits in the old tree,
        // so getTitleBar rebuilds it. With no view, createTitleBar receives null.
        return getView() != null && titleBar.getRootView() == getView().getRootView();
    }

}
