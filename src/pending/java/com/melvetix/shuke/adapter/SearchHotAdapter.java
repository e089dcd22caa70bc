/*
 * Lists hot search terms, one text per item, and registers each row's rl container for child
 * clicks so the screen can react to the term that is chosen.
 */
package com.melvetix.shuke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.LibraryBookHotSearchDataBean;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<LibraryBookHotSearchDataBean, BaseViewHolder> {
    public SearchHotAdapter(List<LibraryBookHotSearchDataBean> data) {
        super(R.layout.item_searchhot, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LibraryBookHotSearchDataBean item) {

        holder.setText(R.id.tv_search_name, item.getSearch_name());
        holder.addOnClickListener(R.id.rl);

    }
}
