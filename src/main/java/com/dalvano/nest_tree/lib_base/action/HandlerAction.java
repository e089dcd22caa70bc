package com.dalvano.nest_tree.lib_base.action;

import android.os.Handler;
import android.os.Looper;

//Handler延时动作接口
public interface HandlerAction {
    //主线程Handler对象
    Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
//移除未执行的全部的Handler
    void removeAllCallbacks();

    //执行Runnable
    void post(Runnable r);

    //执行Runnable
    boolean postDelayed(Runnable r, long delayMillis);

    //获取Handler对象
    Handler getHandler();

    //执行Runnable
    boolean postAtTime(Runnable r, long uptimeMillis);

    //移除未执行的Runnable任务
    boolean removeRunnable(Runnable r);
}
