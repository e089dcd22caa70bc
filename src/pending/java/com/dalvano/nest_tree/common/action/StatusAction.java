package com.dalvano.nest_tree.common.action;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.dalvano.nest_tree.widget_ui.StatusLayout;

/**
 * 状态辅助类
 */
public interface StatusAction {
    /**
     * 获取状态布局
     */
    StatusLayout getStatusLayout();

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 显示内容
     */
    void showContent();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 显示空布局
     *
     * @param icon     图标
     * @param hint     提示
     * @param listener 点击监听
     */
    void showEmptyLayout(@DrawableRes int icon, @StringRes int hint, View.OnClickListener listener);

    /**
     * 显示布局
     *
     * @param icon     图标
     * @param hint     提示
     * @param listener 点击监听
     */
    void showLayout(Drawable icon, CharSequence hint, View.OnClickListener listener);

    /**
     * 显示错误提示
     *
     * @param listener 点击监听
     */
    void showError(View.OnClickListener listener);

    /**
     * 显示带加载动画
     * @param id raw 文件
     */
    void  showRawAnimation(@RawRes int id);
}
