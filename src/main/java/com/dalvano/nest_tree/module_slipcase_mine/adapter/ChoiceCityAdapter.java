/*
 * Binds each ProvinceBean to a row that shows its getAssDis text. The selected entry is drawn in
 * the highlight color and every other entry in the normal text color.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter;

import com.dalvano.nest_tree.common_entiy.slipcase.mine.ProvinceBean;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChoiceCityAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {
    public ChoiceCityAdapter() {
        // The adapter starts with no list, so the items have to be supplied through the adapter's
        // data methods.
        super(R.layout.item_choicecity, null);
    }

    @Override
    public void convert(BaseViewHolder helper, ProvinceBean item) {
        helper.setText(R.id.tv_city, item.getAssDis());
        // Both branches set the color, so a recycled row always matches the current selection
        // state.
        if (item.getIsChoice()) {
            helper.setTextColor(R.id.tv_city, getContext().getResources().getColor(R.color.nav_txt_on));
        } else {
            helper.setTextColor(R.id.tv_city, getContext().getResources().getColor(R.color.common_text_color));
        }
    }
}
