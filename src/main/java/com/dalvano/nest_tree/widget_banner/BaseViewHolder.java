/*
 * Holds one inflated banner page and adds nothing to RecyclerView.ViewHolder, so pages reach their
 * views through itemView.
 */
package com.dalvano.nest_tree.widget_banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one banner page.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
