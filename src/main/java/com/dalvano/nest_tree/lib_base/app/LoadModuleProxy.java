/*
 * Acts as one ApplicationLifecycle that stands in for all module implementations: the constructor
 * gathers them once, and each callback loops over that fixed list.
 */
package com.dalvano.nest_tree.lib_base.app;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Loads every {@link ApplicationLifecycle} listed in
 * META-INF/services/com.dalvano.nest_tree.lib_base.app.ApplicationLifecycle and forwards the
 * application callbacks to them, in the order the service file lists them.
 */
public class LoadModuleProxy implements ApplicationLifecycle {

    private final List<ApplicationLifecycle> lifecycles = new ArrayList<>();

    /**
     * Discovery happens only here, so modules that appear later are not picked up by an existing
     * instance.
     */
    public LoadModuleProxy() {
        for (ApplicationLifecycle lifecycle
                : ServiceLoader.load(ApplicationLifecycle.class, LoadModuleProxy.class.getClassLoader())) {
            lifecycles.add(lifecycle);
        }
    }

    @Override
    public void onAttachBaseContext(Context base) {
        // A module that throws stops the loop, and the modules after it miss the call.
        for (ApplicationLifecycle lifecycle : lifecycles) {
            lifecycle.onAttachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        for (ApplicationLifecycle lifecycle : lifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(Application application) {
        for (ApplicationLifecycle lifecycle : lifecycles) {
            lifecycle.onTerminate(application);
        }
    }
}
