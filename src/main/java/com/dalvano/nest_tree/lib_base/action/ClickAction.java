/*
 * Click wiring for a page: the page is its own View.OnClickListener and can attach a listener to
 * views directly or to ids looked up through findViewById.
 */
package com.dalvano.nest_tree.lib_base.action;

import android.view.View;

import androidx.annotation.IdRes;

public interface ClickAction extends View.OnClickListener{


    void setOnClickListeners(View.OnClickListener listener, View... views);

    <V extends View> V findViewById(@IdRes int id);

    void bindClickIds(@IdRes int... id);

    void bindClickIdsWithListener(View.OnClickListener listener, @IdRes int... id);

    @Override
    void onClick(View v);

    void setClickViews(View... views);
}
