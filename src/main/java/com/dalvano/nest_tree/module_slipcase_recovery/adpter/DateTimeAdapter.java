/*
 * Binds each reservation date row: it sets the date text, uses a white background when the item is
 * checked and the colorF7 color otherwise, and registers the row container lin for child clicks.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.adpter;

import com.dalvano.nest_tree.common_entiy.slipcase.recovery.ReserveTimeBean;
import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DateTimeAdapter extends BaseQuickAdapter<ReserveTimeBean, BaseViewHolder> {
    public DateTimeAdapter(List data) {
        super(R.layout.item_datetime, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReserveTimeBean item) {
        helper.setText(R.id.tv_date, item.getTime());

        // Both colors are set explicitly so a recycled holder does not keep the previous row's
        // highlight.
        if (item.getIsCheck()) {
            helper.setBackgroundColor(R.id.lin, getContext().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.lin, getContext().getResources().getColor(R.color.colorF7));
        }
        addChildClickViewIds(R.id.lin);
    }
}
