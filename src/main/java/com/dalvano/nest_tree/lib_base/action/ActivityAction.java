/*
 * Declares the launching abilities of a page: its context, its host activity, and starting an
 * intent or an activity class.
 */
package com.dalvano.nest_tree.lib_base.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

//Activity意图动作接口
public interface ActivityAction {
//    获取上下文
   Context getContext();

//    Activity startActivity意图方法
    void startActivity(Intent intent);

    Activity getActivity();

    void startActivityClass(Class<? extends Activity> clas);

}
