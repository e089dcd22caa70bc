/*
 * A grid layout manager for the grouped adapter. Child items get a per-child span from
 * getSpanSize(group, child), and every other item type, or any item when the adapter is null,
 * takes the full row. Each constructor stores the adapter and installs the lookup through super.
 * The public setter is a no-op, so the lookup cannot be replaced from outside.
 */
package com.dalvano.nest_tree.widget_ui.itemdecoration;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvano.nest_tree.widget_ui.ad.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {
    private GroupedRecyclerViewAdapter adapter;

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super( context, spanCount );
        this.adapter = adapter;
        initSpanSizeLookup();
    }

    public GroupedGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, GroupedRecyclerViewAdapter adapter) {
        super( context, spanCount, orientation, reverseLayout );
        this.adapter = adapter;
        initSpanSizeLookup();
    }

    public GroupedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, GroupedRecyclerViewAdapter adapter) {
        super( context, attrs, defStyleAttr, defStyleRes );
        this.adapter = adapter;
        initSpanSizeLookup();
    }


    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {

    }

    private void initSpanSizeLookup() {
        super.setSpanSizeLookup( new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount = GroupedGridLayoutManager.this.getSpanCount();
                //adapter不为空,并且属于child类型使用被重写的的getSpanSize（）方法
                if (adapter != null && adapter.getItemTypeForPosition(position) == GroupedRecyclerViewAdapter.TYPE_CHILD) {
                    // Converts the flat adapter position into a group index and then an index
                    // within that group before asking for the span.
                    int groupPosition = adapter.getGroupPositionForPosition(position);
                    int childPosition = adapter.getChildPositionForPosition(groupPosition, position);
                    return GroupedGridLayoutManager.this.getSpanSize(groupPosition, childPosition);
                }
                // Items that are not children, such as group headers, fill the whole row.
                return spanCount;
            }
        } );
    }

    /**
     * Defaults to 1. With spanCount 3, three children share each row; a subclass can override this
     * to widen particular children.
     */
    public int getSpanSize(int groupPosition, int childPosition) {
        return 1;
    }
}
