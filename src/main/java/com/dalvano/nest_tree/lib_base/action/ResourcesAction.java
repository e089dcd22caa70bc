package com.dalvano.nest_tree.lib_base.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

//资源获取的意图动作接口
public interface ResourcesAction {
    //上下文获取的接口
    Context getContext();

//根据ID获取字符串
    String getString(@StringRes int id);

//根据ID及含格式字符串获取字符串
    String getString(@StringRes int id, Object... args);

//根据ID获取Drawable
    Drawable getDrawable(@DrawableRes int id);

//根据ID获取颜色值
    @ColorInt
    int getColor(@ColorRes int id);

//根据类获取类的实例
    <S> S getServiceByClass(@NonNull Class<S> clazz);

    //获取 Resources
    Resources getResources();
}
