package com.melvetix.shuke.umeng;

/**
 * Hooks for an auth page: configure it, react to the host resuming, and free what it holds.
 */
public interface AuthPageConfig {
    void configAuthPage();
    void onResume();
    void release();
}
