/*
 * Binds order rows that show the order number and creation time, and labels the status only when
 * it is 1. The tv_input button and the row container are child-click views handled by the
 * adapter's item-child listener.
 */
package com.melvetix.shuke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.OrderManageListDataBean;

import java.util.List;

public class ToBeDeliveredAdapter extends BaseQuickAdapter<OrderManageListDataBean, BaseViewHolder> {

    public ToBeDeliveredAdapter(List<OrderManageListDataBean> data) {
        super(R.layout.item_orderlist, data);
        addChildClickViewIds(R.id.tv_input, R.id.rl);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderManageListDataBean item) {

        holder.setText(R.id.tv_order_number, "订单编号：" + item.getOrder_number());
        holder.setText(R.id.tv_created_at, item.getCreated_at());



        if (item.getOrder_status() == 1) {
            holder.setText(R.id.tv_order_status, "待发货");
        }

    }
}
