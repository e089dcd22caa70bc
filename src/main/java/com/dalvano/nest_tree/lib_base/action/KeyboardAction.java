package com.dalvano.nest_tree.lib_base.action;

import android.view.View;

//键盘动作接口
public interface KeyboardAction {
//关闭软键盘
    void hideKeyboard(View v);
//打开软键盘
    void showKeyboard(View v);
//打开或关闭软键盘
    void toggleKeyboard(View v);
}
