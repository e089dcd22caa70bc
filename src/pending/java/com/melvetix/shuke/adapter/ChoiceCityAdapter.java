/*
 * Lists cities by name, colouring the chosen one with colorFA and all others with color18D2. Taps
 * on rl go to the child-click listener.
 */
package com.melvetix.shuke.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.ProvinceBean;

import java.util.List;

public class ChoiceCityAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {
    public ChoiceCityAdapter(@Nullable List<ProvinceBean> data) {
        super(R.layout.item_choicecity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean item) {
        helper.setText(R.id.tv_city, item.getAssDis());
        // The colour is set in both branches, so a recycled row never keeps a stale highlight.
        if (item.getIsChoice()) {
            helper.setTextColor(R.id.tv_city, mContext.getResources().getColor(R.color.colorFA));
        } else {
            helper.setTextColor(R.id.tv_city, mContext.getResources().getColor(R.color.color18D2));
        }

        helper.addOnClickListener(R.id.rl);
    }
}
