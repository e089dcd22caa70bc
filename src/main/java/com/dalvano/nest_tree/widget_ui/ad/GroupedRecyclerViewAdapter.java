/*
 * Flattens groups into one RecyclerView list. Each group takes its optional header row, then
 * getChildrenCount child rows, then its optional footer row, in group order. Every lookup
 * recomputes positions from the abstract counts by walking the groups from the start. Nothing is
 * cached, so subclass data must change before a notify call. getItemViewType and onBindViewHolder
 * map a flat position back to a row type, group and child index, and child rows forward clicks to
 * the OnChildClickListener.
 */
package com.dalvano.nest_tree.widget_ui.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list made of groups, each with an optional header, its children and an optional footer.
 * Subclasses give the counts and layouts and bind each kind of row; the adapter works out which
 * group and child a list position is.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * These constants are also the RecyclerView view types, so all headers share one type and one
     * holder pool, and the same holds for footers and for children.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** Redraws the whole list after the groups changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    /**
     * Counts the rows one group takes: its children plus one each for a header and a footer. A
     * group with none of these takes no rows and is skipped in position lookups.
     */
    private int countGroupItem(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // getGroupCount and countGroupItem run for every group on each call, so the cost grows
        // with the number of groups.
        for (int group = 0; group < getGroupCount(); group++) {
            count += countGroupItem(group);
        }
        return count;
    }

    /** The group holding list {@code position}, or -1. */
    public int getGroupPositionForPosition(int position) {
        // Example with group A (header, 2 children, footer) and group B (header, 1 child): A
        // covers positions 0-3 and B covers 4-5, so position 4 gives 1 and position 6 gives -1.
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += countGroupItem(group);
            if (position < count) {
                return group;
            }
        }
        return -1;
    }

    /** The child index within {@code groupPosition} of list {@code position}, or -1 for a header/footer. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        int start = 0;
        for (int group = 0; group < groupPosition; group++) {
            start += countGroupItem(group);
        }
        // Continuing the example, position 5 in group 1 has start 4; subtracting 1 for the header
        // gives child 0, while position 4 gives -1 because it is the header.
        int child = position - start - (hasHeader(groupPosition) ? 1 : 0);
        // Footer positions land at or past the child count, so they also give -1.
        return child >= 0 && child < getChildrenCount(groupPosition) ? child : -1;
    }

    /** {@link #TYPE_HEADER}, {@link #TYPE_FOOTER} or {@link #TYPE_CHILD} for list {@code position}. */
    public int getItemTypeForPosition(int position) {
        int group = getGroupPositionForPosition(position);
        if (group < 0) {
            return -1;
        }
        int start = 0;
        for (int g = 0; g < group; g++) {
            start += countGroupItem(g);
        }
        if (hasHeader(group) && position == start) {
            return TYPE_HEADER;
        }
        // The footer is the group's last row, so in group A position 3 is TYPE_FOOTER.
        if (hasFooter(group) && position == start + countGroupItem(group) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 for a position outside the list, and onCreateViewHolder then falls through to
        // the child layout.
        return getItemTypeForPosition(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        // Inflated with parent so the layout params resolve, but not attached, because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int type = getItemTypeForPosition(position);
        int group = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            int child = getChildPositionForPosition(group, position);
            // The listener is set again on every child bind, replacing the one on the recycled
            // view. Header and footer holders never get one, since they are created with their own
            // view types.
            holder.itemView.setOnClickListener(v -> {
                if (onChildClickListener != null) {
                    // The position is read again at click time instead of using the bound values,
                    // because rows may have moved since binding.
                    int current = holder.getBindingAdapterPosition();
                    int currentGroup = getGroupPositionForPosition(current);
                    onChildClickListener.onChildClick(this, holder, currentGroup,
                            getChildPositionForPosition(currentGroup, current));
                }
            });
            onBindChildViewHolder(holder, group, child);
        }
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
