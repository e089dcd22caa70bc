/*
 * Lists reservation time slots, each with a selection icon that follows the item's check flag. The
 * rl container is registered for child clicks, so whatever changes isCheck must refresh the
 * adapter before the icon changes.
 */
package com.melvetix.shuke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.ReserveTimeItemsBean;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter<ReserveTimeItemsBean, BaseViewHolder> {

    public TimeAdapter(List<ReserveTimeItemsBean> data) {
        super(R.layout.item_time, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReserveTimeItemsBean item) {

        holder.setText(R.id.tv_time, item.getTime_str());

        if (item.getIsCheck()) {
            holder.setBackgroundRes(R.id.img_select, R.mipmap.nav_check_selected);
        } else {
            holder.setBackgroundRes(R.id.img_select, R.mipmap.un_select);
        }
        holder.addOnClickListener(R.id.rl);
    }
}
