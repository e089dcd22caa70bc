/*
 * Shows one title per SearChBean row and registers the whole rl container as a child-click view,
 * so choosing an entry is handled by the item-child click listener set on the adapter.
 */
package com.melvetix.shuke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.SearChBean;

import java.util.List;

public class SearchAuthorOrPressAdapter extends BaseQuickAdapter<SearChBean, BaseViewHolder> {
    public SearchAuthorOrPressAdapter(List<SearChBean> data) {
        super(R.layout.item_search, data);
        addChildClickViewIds(R.id.rl);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearChBean item) {

        holder.setText(R.id.tv_title, item.getTitle());

    }
}
