/*
 * The page-state calls a screen exposes: loading, content, empty, error and retry.
 */
package com.dalvano.nest_tree.lib_base.impl;

import android.view.View;

/**
 * Page states shown through LoadSir by BaseActivity and BaseFragment.
 */
public interface INetView {

    void showLoading(View view);

    void hideLoading();

    void showContent();

    void showEmpty();

    void showError();

    void retry();
}
