/*
 * Callback with one method, called with the view whose text animation has finished.
 */
package com.dalvano.nest_tree.widget_ui.textview;

/**
 * Told when an {@link HTextView}'s text animation ends.
 */
public interface AnimationListener {

    void onAnimationEnd(HTextView hTextView);
}
