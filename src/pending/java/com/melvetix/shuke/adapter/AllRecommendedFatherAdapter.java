/*
 * Lists recommendation categories. Each row holds a nested three-column grid of its
 * sub-categories. Every bind builds a new child adapter over the item's son list and installs it
 * in the row's recycler_child, which is passed between the two steps through a field. Tapping a
 * sub-category opens AllRecommendedListActivity with that sub-category's name and id.
 */
package com.melvetix.shuke.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.activity.AllRecommendedListActivity;
import com.melvetix.shuke.bean.AllRecommendedBean;
import com.melvetix.shuke.bean.AllRecommendedSonBean;
import com.melvetix.shuke.utils.UIUtils;
import com.melvetix.shuke.view.GridSpacingItemDecoration;

import java.util.List;

public class AllRecommendedFatherAdapter extends BaseQuickAdapter<AllRecommendedBean, BaseViewHolder> {
    /**
     * Refers only to the most recently bound row's child adapter; each convert replaces it.
     */
    private AllRecommendedChildAdapter allRecommendedChildAdapter;
    private RecyclerView recycler_child;

    public AllRecommendedFatherAdapter(@Nullable List<AllRecommendedBean> data) {
        super(R.layout.item_allrecommendedfather, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllRecommendedBean item) {
        // This must be set before allRecommendedChildList runs, because that method reads the
        // field instead of taking the view as a parameter.
        recycler_child = (RecyclerView) helper.getView(R.id.recycler_child);
        helper.setText(R.id.tv_type_name, item.getType_name());
        allRecommendedChildList(item.getSon());
    }

    //子布局
    private void allRecommendedChildList(List<AllRecommendedSonBean> data) {
        // A new adapter on each bind means a recycled row shows only the current category's
        // children.
        allRecommendedChildAdapter = new AllRecommendedChildAdapter(data);
        recycler_child.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler_child.setAdapter(allRecommendedChildAdapter);
        // recycled rows keep their decoration, so add it only once
        if (recycler_child.getItemDecorationCount() == 0) {
            recycler_child.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dp2px(mContext, 10), true));
        }
        recycler_child.setHasFixedSize(true);
        allRecommendedChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //分类
                    case R.id.lin:
                        //查询图书列表
                        Intent intent = new Intent(mContext, AllRecommendedListActivity.class);
                        Bundle bundle = new Bundle();
                        // data is the son list captured for this row, so position indexes this
                        // row's sub-categories, not the parent list.
                        bundle.putString("search_name", data.get(position).getType_name());
                        // The id is sent as a string: id 12 becomes "12".
                        bundle.putString("book_type_id", String.valueOf(data.get(position).getId()));
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }
}
