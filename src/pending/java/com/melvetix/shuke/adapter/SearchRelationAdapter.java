/*
 * Lists related search strings, one per row, and shows the vbg divider on every row except the
 * last.
 */
package com.melvetix.shuke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;

import java.util.List;

public class SearchRelationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SearchRelationAdapter(List<String> data) {
        super(R.layout.item_searchrelation, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        holder.setText(R.id.tv_book_name, item);
        holder.addOnClickListener(R.id.rl);

        // Matching is done by string value, so an earlier duplicate of the last string also hides
        // vbg.
        if (item.equals(getData().get(getData().size() - 1))) {
            holder.setVisible(R.id.vbg, false);
        } else {
            holder.setVisible(R.id.vbg, true);
        }
    }
}
