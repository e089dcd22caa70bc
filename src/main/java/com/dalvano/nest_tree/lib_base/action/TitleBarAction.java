/*
 * Contract for a page's title bar: creating it inside a parent, setting and reading its title,
 * side titles, icons and background, and receiving its left, right and title clicks.
 */
package com.dalvano.nest_tree.lib_base.action;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * Extending OnTitleBarListener makes every implementer the listener for the three click callbacks
 * declared again at the end.
 */
public interface TitleBarAction extends OnTitleBarListener {
//创建TitleBar
    TitleBar createTitleBar(ViewGroup parent);

//设置标题
    void setTitle(@StringRes int id);

    void setTitle(CharSequence text);

    /**
     * Takes a resource id, while setBackgroundColor takes a color value.
     */
    void setBackgroundRes(int id);

    void setBackgroundColor(int color);

//设置左边标题
    void setLeftTitle(CharSequence text);

    void setLeftTitleRes(int id);

    void setLeftIcon(Drawable id);

    void setRightIcon(Drawable id);

//设置右边标题
    void setRightTitle(CharSequence text);

    void setRightTitleRes(int id);

//获取TitleBar
    @Nullable
    TitleBar getTitleBar();

//获取左边标题
    CharSequence getLeftTitle();
    //获取右边标题
    CharSequence getRightTitle();
//获取左侧图标
    @Nullable
    Drawable getLeftIcon();
//获取右侧图标
    @Nullable
    Drawable getRightIcon();

//接收左侧按钮点击事件
    @Override
    void onLeftClick(View v);
    //接收右侧按钮点击事件
    @Override
    void onRightClick(View v);
    //接收标题点击事件
    @Override
    void onTitleClick(View v);

}
