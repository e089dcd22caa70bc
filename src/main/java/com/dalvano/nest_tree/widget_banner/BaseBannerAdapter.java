/*
 * Adapts a list of items into banner pages for a RecyclerView-backed pager. Subclasses supply the
 * layout for each view type and fill each bound page through convert. A single page-click listener
 * is shared by all pages and is looked up only when a page is tapped.
 */
package com.dalvano.nest_tree.widget_banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a {@link BannerViewPager}: subclasses give the page layout and fill a page with its
 * item.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /**
     * Always non-null; setData swaps in the caller's list itself, not a copy, so later edits to
     * that list are seen without a notify.
     */
    protected List<T> mList = new ArrayList<>();
    private BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int getItemLayoutId(int viewType);

    /** Fills {@code holder} with {@code data}, the item at {@code position} of {@code pageSize}. */
    public abstract void convert(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public List<T> getData() {
        return mList;
    }

    void setData(List<T> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never meet null.
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        this.pageClickListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        // The field is read at click time, so a listener set after binding still receives clicks.
        // The position is read then too, so a page that has moved reports where it is now rather
        // than where it was bound.
        holder.itemView.setOnClickListener(v -> {
            if (pageClickListener != null) {
                pageClickListener.onPageClick(v, holder.getBindingAdapterPosition());
            }
        });
        // The size is passed so a page can tell, for example, that it is item 2 of 5.
        convert(holder, mList.get(position), position, mList.size());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
