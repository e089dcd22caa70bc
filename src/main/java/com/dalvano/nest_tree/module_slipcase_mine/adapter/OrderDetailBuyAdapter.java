/*
 * Binds each purchased item in an order's detail view: cover, name, category, discounted price,
 * quantity and earned book coins. The cover is registered as a child click view so a listener on
 * this adapter can react to cover taps.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter;

import android.text.TextUtils;

import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderDetailGoodsBean;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderDetailBuyAdapter extends BaseQuickAdapter<OrderDetailGoodsBean, BaseViewHolder> {
    public OrderDetailBuyAdapter(List<OrderDetailGoodsBean> data) {
        super(R.layout.item_mybuydata, data);
        addChildClickViewIds(R.id.img_image);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailGoodsBean item) {
        GlideUtil.loadImage(getContext(), item.getImage(), 0, true, false, 4, helper.getView(R.id.img_image));

        helper.setText(R.id.tv_book_name, item.getBook_name());

        // A non-empty sub-category is appended in parentheses, so top "A" with sub "B" gives
        // "A(B)", and an empty or null sub gives just "A".
        if(!TextUtils.isEmpty(item.getSon_type_name())) {
            helper.setText(R.id.tv_type_name,item.getTop_type_name()+"("+item.getSon_type_name()+")");

        }else {
            helper.setText(R.id.tv_type_name,item.getTop_type_name());
        }

        helper.setText(R.id.tv_discount_price, "￥" + item.getDiscount_price());
        helper.setText(R.id.tv_buy_number, "x" + item.getBuy_number());
        // For example, 10 earned coins show as "+10书币".
        helper.setText(R.id.tv_book_currency, "+" + item.getBook_currency() + "书币");


        // The colours are set on every bind, so recycled rows always get these two colours back.
        helper.setTextColor(R.id.tv_buy_number, getContext().getResources().getColor(R.color.color7B));
        helper.setTextColor(R.id.tv_book_currency, getContext().getResources().getColor(R.color.color18D2));


        addChildClickViewIds(R.id.img_image);

    }
}
