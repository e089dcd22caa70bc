/*
 * Binds AllReviewedragment's refresh layout and RecyclerView from its inflated view, and clears
 * both references on unbind.
 */
package com.melvetix.shuke.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;

public class AllReviewedragment_ViewBinding implements Unbinder {
    private AllReviewedragment target;

    public AllReviewedragment_ViewBinding(AllReviewedragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        target.recycler_examinelist = Utils.findRequiredViewAsType(source, R.id.recycler_examinelist, "field 'recycler_examinelist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllReviewedragment target = this.target;
        // The target is nulled right after this check, so calling unbind twice always throws on
        // the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartrefresh = null;
        target.recycler_examinelist = null;
    }
}
