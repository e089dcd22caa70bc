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
    default void showLoading() {
        getStatusLayout().show();
    }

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
    default void showLayout(Drawable icon, CharSequence hint, View.OnClickListener listener) {
        StatusLayout layout = getStatusLayout();
        layout.show();
        layout.setIcon(icon);
        layout.setHint(hint);
        layout.setOnRetryListener(listener::onClick);
    }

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
    default void showRawAnimation(@RawRes int id) {
        getStatusLayout().show();
    }
}
