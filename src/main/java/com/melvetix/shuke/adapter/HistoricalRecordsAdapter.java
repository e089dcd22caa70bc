/*
 * Lists stock-change log entries and labels each one by its status and type pair. Status 1 with
 * type 1 is an operator addition shown as "+num". Status 2 with type 2 is a delivery shown as
 * "-num". Status 3 with type 1 is an operator edit shown as "修改:num". The creation time is written
 * for every entry.
 */
package com.melvetix.shuke.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.StockNumLogsDataBean;

import java.util.List;

public class HistoricalRecordsAdapter extends BaseQuickAdapter<StockNumLogsDataBean, BaseViewHolder> {
    public HistoricalRecordsAdapter(@Nullable List<StockNumLogsDataBean> data) {
        super(R.layout.item_historicalrecords, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockNumLogsDataBean item) {
        // Any other status and type pair writes neither label; status 1 with type 2, for example,
        // leaves tv_type and tv_status unchanged.
        if (item.getStatus() == 1) {
            if (item.getType() == 1) {
                // The operator label is the R.string.operator text with the entry's uid appended.
                helper.setText(R.id.tv_type, getContext().getString(R.string.operator) + item.getUid());
                helper.setText(R.id.tv_status, "+" + item.getNum());
            }
        } else if (item.getStatus() == 2) {
            if (item.getType() == 2) {
                helper.setText(R.id.tv_type, getContext().getString(R.string.delivery));
                helper.setText(R.id.tv_status, "-" + item.getNum());
            }
        } else if (item.getStatus() == 3) {
            if(item.getType()==1){
                helper.setText(R.id.tv_type, getContext().getString(R.string.operator) + item.getUid());
                helper.setText(R.id.tv_status, "修改:" + item.getNum());
            }
        }
        helper.setText(R.id.tv_created_at, item.getCreated_at());
    }
}
