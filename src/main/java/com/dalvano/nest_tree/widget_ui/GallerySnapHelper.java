/*
 * Limits a fling to the neighbours of the item currently nearest the centre, while
 * LinearSnapHelper still picks the direction and centres the result.
 */
package com.dalvano.nest_tree.widget_ui;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list to the item nearest the centre, moving at most one item per fling,
 * like a gallery.
 */
public class GallerySnapHelper extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View centre = findSnapView(layoutManager);
        // Asks for the base target first, then clamps it to the centred item ± 1.
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (centre == null || target == RecyclerView.NO_POSITION) {
            return target;
        }
        int current = layoutManager.getPosition(centre);
        // Example: centred item 5; a target of 9 becomes 6, a target of 2 becomes 4, and a target
        // of 5 stays 5.
        return Math.max(current - 1, Math.min(current + 1, target));
    }
}
