/*
 * Supplies rows to an XMarqueeView, which reads getItemCount and then, for each position, creates
 * a new view with createItemView and fills it with convert.
 */
package com.dalvano.nest_tree.widget_ui.ad;

import android.view.View;

import com.dalvano.nest_tree.widget_ui.XMarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of an {@link XMarqueeView}: creates a row view and fills it for a data position.
 */
public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;

    public XMarqueeViewAdapter(List<T> datas) {
        // A null list becomes an empty one. A given list is kept as is, not copied, so later
        // changes to it appear only after the view rebuilds.
        this.mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public int getItemCount() {
        return mDatas.size();
    }

    /** A new, empty row view. */
    public abstract View createItemView(XMarqueeView parent);

    /** Fills {@code view} with the data at {@code position}; {@code parent} is the page holding it. */
    public abstract void convert(View parent, View view, int position);
}
