/*
 * Renders selectable goods-type chips. The selection flag picks the background and text colours
 * first, and then the stock status can override them. An item with stock status 0 is greyed out
 * and labelled "(缺货)", and its selection flag is cleared in the bean itself, so a bind changes
 * data that the host reads. Taps on rl go to the child-click listener.
 */
package com.melvetix.shuke.adapter;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ChoiceGoodsBean;

import java.util.List;

public class ChoiceGoodTypeAdapter extends BaseQuickAdapter<ChoiceGoodsBean, BaseViewHolder> {
    public ChoiceGoodTypeAdapter(@Nullable List<ChoiceGoodsBean> data) {
        super(R.layout.item_choicegoodtype, data);
        addChildClickViewIds(R.id.rl);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceGoodsBean item) {
        RelativeLayout rlBg = helper.getView(R.id.rl);
        helper.setText(R.id.tv_top_type_name, item.getTop_type_name());
        // Selection colours are applied before the stock check so that the out-of-stock branch
        // below can overwrite the text colours.
        if (item.getIsChoice()) {
            rlBg.setBackgroundResource(R.drawable.rlbgfor18d24);
            helper.setTextColor(R.id.tv_top_type_name, getContext().getResources().getColor(R.color.colorFF1D));
            helper.setTextColor(R.id.tv_son_type_name, getContext().getResources().getColor(R.color.colorFF1D));
        } else {
            rlBg.setBackgroundResource(R.drawable.rlbgforf74);
            helper.setTextColor(R.id.tv_top_type_name, getContext().getResources().getColor(R.color.color18D2));
            helper.setTextColor(R.id.tv_son_type_name, getContext().getResources().getColor(R.color.colorD250));
        }

        if (item.getStock_num_status() == 0) {
            // This writes to the list's bean, not only the view, so a later read of getIsChoice
            // for this item returns false.
            item.setIsChoice(false);
            helper.setText(R.id.tv_son_type_name, "(缺货)");
            helper.setTextColor(R.id.tv_top_type_name, getContext().getResources().getColor(R.color.color7B));
            helper.setTextColor(R.id.tv_son_type_name, getContext().getResources().getColor(R.color.color7B));
        } else if (item.getStock_num_status() == 1) {
            // Only stock status 1 with a non-empty sub-type name writes the sub-type label,
            // wrapped in parentheses: "Red" becomes "(Red)".
            if (!TextUtils.isEmpty(item.getSon_type_name())) {
                helper.setText(R.id.tv_son_type_name, "(" + item.getSon_type_name() + ")");
            }
        }
    }
}
