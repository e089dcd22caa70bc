/*
 * Caches child-view lookups for one row view: get searches itemView once per id and keeps the
 * result, so repeated binds of a recycled holder skip findViewById.
 */
package com.dalvano.nest_tree.widget_ui.ad;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a {@link GroupedRecyclerViewAdapter} row; looks child views up once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** The child view with {@code id} (Kotlin: {@code holder[id]}). */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(@IdRes int id) {
        View view = views.get(id);
        // An id that is not found stores null, so it is searched again on every call; a wrong
        // target type fails at the caller's assignment.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
