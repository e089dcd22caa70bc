/*
 * Lists reservation time slots. A checked slot's lin background is painted colorFF1D and every
 * other slot colorF716. Taps on lin go to the child-click listener. The adapter only reads isCheck
 * and never writes it.
 */
package com.melvetix.shuke.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.ReserveTimeBean;

import java.util.List;

public class DateTimeAdapter extends BaseQuickAdapter<ReserveTimeBean, BaseViewHolder> {
    public DateTimeAdapter(@Nullable List<ReserveTimeBean> data) {
        super(R.layout.item_datetime, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveTimeBean item) {
        helper.setText(R.id.tv_date, item.getTime());
        if (item.getIsCheck()) {
            helper.setBackgroundColor(R.id.lin, mContext.getResources().getColor(R.color.colorFF1D));
        } else {
            helper.setBackgroundColor(R.id.lin, mContext.getResources().getColor(R.color.colorF716));
        }
        helper.addOnClickListener(R.id.lin);
    }
}
