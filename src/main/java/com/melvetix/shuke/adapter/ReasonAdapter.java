/*
 * Binds each reason string into tv_reason of an item_reason row, and registers tv_reason as a
 * child click view so that taps reach the adapter's item child click listener.
 */
package com.melvetix.shuke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;

import java.util.List;

public class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReasonAdapter(List<String> data) {
        super(R.layout.item_reason, data);
        addChildClickViewIds(R.id.tv_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_reason, item);
    }
}
