/*
 * Binds AllOrderFragment's refresh layout and order RecyclerView from its inflated view, and
 * releases both on unbind.
 */
package com.melvetix.shuke.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
    private AllOrderFragment target;

    public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the field in its message.
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        target.recycler_orderlist = Utils.findRequiredViewAsType(source, R.id.recycler_orderlist, "field 'recycler_orderlist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllOrderFragment target = this.target;
        // The target is nulled right after this check, so a second unbind call always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartrefresh = null;
        target.recycler_orderlist = null;
    }
}
