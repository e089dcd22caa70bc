/*
 * Binds one order row per item: the order number, the creation time, an optional express number
 * and a status label picked from the item's status code. Taps on the row container and on
 * tv_signFor both reach the adapter's item-child click listener.
 */
package com.melvetix.shuke.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.RecoveryManageListDataBean;

import java.util.List;

public class SelfOrderAdapter extends BaseQuickAdapter<RecoveryManageListDataBean, BaseViewHolder> {

    public SelfOrderAdapter(List<RecoveryManageListDataBean> data) {
        super(R.layout.item_selforder, data);
        addChildClickViewIds(R.id.rl, R.id.tv_signFor);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecoveryManageListDataBean item) {

        holder.setText(R.id.tv_recovery_number, "订单编号：" + item.getRecovery_number());
        holder.setText(R.id.tv_created_at, "订单编号：" + item.getCreated_at());
        // The express line is written only when a number is present; a null string and an empty
        // string both skip it.
        if (!TextUtils.isEmpty(item.getExpress_number())){
            holder.setText(R.id.tv_express_number, "物流：" + item.getExpress_number());
        }

        // Only codes 1 to 4 have a label, and any other code sets no status text here.
        if (item.getStatus() == 1) {
            holder.setText(R.id.tv_status, "待寄出");
        } else if (item.getStatus() == 2) {
            holder.setText(R.id.tv_status, "寄送中");
        } else if (item.getStatus() == 3) {
            holder.setText(R.id.tv_status, "已完成");
        }else if (item.getStatus() == 4) {
            holder.setText(R.id.tv_status, "待审核");
        }

    }
}
