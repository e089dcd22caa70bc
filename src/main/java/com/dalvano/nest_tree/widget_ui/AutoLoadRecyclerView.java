/*
 * Ties image loading to the list's scroll state. Every scroll-state change pauses or resumes the
 * image requests of the list's context. Only the settling state, after a fling or a programmatic
 * smooth scroll, holds loads back.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * A RecyclerView that holds back image loading while it is flung and resumes it when the list
 * settles, so a fast scroll does not start a load for every row it passes.
 */
public class AutoLoadRecyclerView extends RecyclerView {

    public AutoLoadRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Called first, so RecyclerView's own scroll listeners still get the change.
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_SETTLING) {
            Glide.with(getContext()).pauseRequests();
        } else {
            Glide.with(getContext()).resumeRequests();
        }
    }
}
