/*
 * Declares the three application callbacks a module can receive; onAttachBaseContext gets the base
 * context, and the other two get the Application itself.
 */
package com.dalvano.nest_tree.lib_base.app;

import android.app.Application;
import android.content.Context;

/**
 * Per-module application hook. Modules register an implementation with
 * {@code @AutoService(ApplicationLifecycle.class)}; {@link LoadModuleProxy} finds them through
 * ServiceLoader and forwards BaseApplication's calls to each.
 */
public interface ApplicationLifecycle {

    void onAttachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
