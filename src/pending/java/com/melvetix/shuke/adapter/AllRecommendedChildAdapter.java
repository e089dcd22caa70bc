/*
 * Shows one sub-category name per cell and forwards taps on lin to the child-click listener.
 * AllRecommendedFatherAdapter builds one of these for each category row and handles those taps.
 */
package com.melvetix.shuke.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.AllRecommendedSonBean;

import java.util.List;

public class AllRecommendedChildAdapter extends BaseQuickAdapter<AllRecommendedSonBean, BaseViewHolder> {
    public AllRecommendedChildAdapter(@Nullable List<AllRecommendedSonBean> data) {
        super(R.layout.item_allrecommendedchild, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllRecommendedSonBean item) {
        helper.setText(R.id.tv_type_name, item.getType_name());
        helper.addOnClickListener(R.id.lin);


    }
}
