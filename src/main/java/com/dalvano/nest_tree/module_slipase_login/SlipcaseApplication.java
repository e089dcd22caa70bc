/*
 * AutoService lists this class as an ApplicationLifecycle service so the host app can find it and
 * forward its lifecycle callbacks; only onCreate acts, passing the Application on to initDepends.
 */
package com.dalvano.nest_tree.module_slipase_login;

import android.app.Application;
import android.content.Context;

import com.dalvano.nest_tree.lib_base.app.ApplicationLifecycle;
import com.google.auto.service.AutoService;

/**
 * Slipcase程序入口
 */
@AutoService(ApplicationLifecycle.class)
public class SlipcaseApplication implements ApplicationLifecycle{


    @Override
    public void onCreate(Application application) {
        //init Depends
        initDepends(application);
    }


    private void initDepends(Application app) {
    }

    @Override
    public void onTerminate(Application application) {

    }


    @Override
    public void onAttachBaseContext(Context base) {

    }
}
