/*
 * Both switches are fixed to false in code, so every branch that reads them sees false.
 */
package com.dalvano.nest_tree.lib_base.app;

/**
 * Build switches read by the base classes. This build is a release build without crash capture.
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static boolean isDebug() {
        return false;
    }

    /**
     * When true, BaseApplication starts xCrash before anything else.
     */
    public static boolean isCrashCaptureEnabled() {
        return false;
    }
}
