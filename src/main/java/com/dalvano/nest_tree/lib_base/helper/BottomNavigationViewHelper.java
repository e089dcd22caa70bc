/*
 * Sets up a BottomNavigationView so every item always shows its label, and turns off the
 * horizontal shift that otherwise moves the selected item.
 */
package com.dalvano.nest_tree.lib_base.helper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Gives the main bottom bar fixed items: every label shown, no shifting of the selected item.
 */
public final class BottomNavigationViewHelper {

    private BottomNavigationViewHelper() {
    }

    public static void configure(BottomNavigationView view) {
        view.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
