/*
 * Puts each string item into tv_str, one row per entry, with no click handling.
 */
package com.melvetix.shuke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;

import java.util.List;

public class StrAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public StrAdapter(List<String> data) {
        super(R.layout.item_str, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        holder.setText(R.id.tv_str, item);
    }
}
