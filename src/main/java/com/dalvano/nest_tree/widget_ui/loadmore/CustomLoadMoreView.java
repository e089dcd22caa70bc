/*
 * Builds the load-more footer row in code for the base class, which switches states through the
 * views returned by the four getters. getRootView stacks a loading row (spinner plus text) and
 * three full-size text views in one 48 dp FrameLayout, and each is tagged with a key. The getters
 * find those views again by tag in a bound holder's itemView, so the tags used in getRootView and
 * in the getters must match. All four views overlap in the same frame.
 */
package com.dalvano.nest_tree.widget_ui.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The "load more" row at the end of the lists: a spinner while loading, and a line of text when
 * a page is done, when there is nothing more, or when loading failed (tap to retry).
 */
public class CustomLoadMoreView extends BaseLoadMoreView {

    /**
     * These keys link the built views to the getters; findViewWithTag compares with equals, so
     * each key must be unique within the row.
     */
    private static final String LOADING = "load_more_loading";
    private static final String COMPLETE = "load_more_complete";
    private static final String END = "load_more_end";
    private static final String FAIL = "load_more_fail";

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        // Converts 48 dp to pixels and truncates; this sets the row height, and the spinner uses
        // half of it.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        LinearLayout loading = new LinearLayout(context);
        loading.setTag(LOADING);
        loading.setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(context);
        // At density 3.0 the row is 144 px high and the spinner is 72 px square.
        int size = height / 2;
        loading.addView(progress, new LinearLayout.LayoutParams(size, size));
        // The tag is null because this text is never looked up on its own; it shows and hides with
        // its loading row.
        loading.addView(text(context, "加载中…", null));
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Added after the loading row, so these views draw above it where they overlap.
        root.addView(text(context, "点击加载更多", COMPLETE), full());
        root.addView(text(context, "没有更多了", END), full());
        root.addView(text(context, "加载失败，点击重试", FAIL), full());
        return root;
    }

    private static FrameLayout.LayoutParams full() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Each call makes a new TextView centred in its full-size area, so its text sits in the middle
     * of the row.
     */
    private static TextView text(Context context, String text, String tag) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTag(tag);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#7B7B7B"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return view;
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        // Looked up on every call, because each holder has its own itemView.
        return holder.itemView.findViewWithTag(LOADING);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(COMPLETE);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(END);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(FAIL);
    }
}
