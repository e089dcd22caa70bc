/*
 * Binds each order record to a row of a BaseQuickAdapter list: order number, creation time, an
 * optional courier number and a status label. The constructor registers the row's rl view as a
 * child click target, so taps on it reach the adapter's child click listener.
 */
package com.melvetix.shuke.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.RecoveryManageListDataBean;

import java.util.List;

public class ToBeReviewedAdapter extends BaseQuickAdapter<RecoveryManageListDataBean, BaseViewHolder> {

    public ToBeReviewedAdapter(List<RecoveryManageListDataBean> data) {
        super(R.layout.item_reviewedlist,data);
        addChildClickViewIds(R.id.rl);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecoveryManageListDataBean bean) {
        baseViewHolder.setText(R.id.tv_recovery_number,"订单编号："+bean.getRecovery_number());
        baseViewHolder.setText(R.id.tv_created_at,"订单编号："+bean.getCreated_at());

        // When the express number is null or empty, the courier text is not set and keeps whatever
        // the layout or an earlier binding left there.
        if(!TextUtils.isEmpty(bean.getExpress_number())){
            baseViewHolder.setText(R.id.tv_express_number,"物流："+bean.getExpress_number());
        }

        // Status codes 1 through 4 each map to a fixed label, and any other code sets no text.
        if(bean.getStatus() == 1){
            baseViewHolder.setText(R.id.tv_status,"待寄出");
        }else if(bean.getStatus() == 2){
            baseViewHolder.setText(R.id.tv_status,"寄送中");
        }else if(bean.getStatus() == 3){
            baseViewHolder.setText(R.id.tv_status,"已完成");
        }else if(bean.getStatus() == 4){
            baseViewHolder.setText(R.id.tv_status,"待审核");
        }


    }
}
