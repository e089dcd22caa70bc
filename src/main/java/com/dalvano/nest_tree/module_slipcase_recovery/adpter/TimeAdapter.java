/*
 * Binds each reservation time slot row: it sets the slot text, picks a selected or default check
 * image from the item's check flag, and registers the row layout rl for child clicks.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.adpter;

import com.dalvano.nest_tree.common_entiy.slipcase.recovery.ReserveTimeItemsBean;
import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter<ReserveTimeItemsBean, BaseViewHolder> {
    public TimeAdapter(List data) {
        super(R.layout.item_time,data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReserveTimeItemsBean item) {
        helper.setText(R.id.tv_time,item.getTime_str());
        // Both images are assigned explicitly so a recycled holder does not keep the previous
        // slot's check state.
        if(item.getIsCheck()){
            helper.setBackgroundResource(R.id.img_select,R.mipmap.nav_check_selected);
        }else{
            helper.setBackgroundResource(R.id.img_select,R.mipmap.search_check_default);
        }
        addChildClickViewIds(R.id.rl);
    }
}
