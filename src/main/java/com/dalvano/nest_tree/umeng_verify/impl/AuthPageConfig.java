package com.dalvano.nest_tree.umeng_verify.impl;

/**
 * Hooks for an auth page: configure it, reset it, hide it, and free what it holds.
 */
public interface AuthPageConfig {
    void configAuthPage();
    void reset();
    void hide();
    void release();
}
