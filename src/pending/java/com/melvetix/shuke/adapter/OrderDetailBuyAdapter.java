/*
 * Binds ordered goods: a rounded-corner image loaded through GlideUtil, the book name, the
 * category, the discount price, the quantity and the book coin reward. img_image is registered as
 * a child click for the screen's listener.
 */
package com.melvetix.shuke.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.OrderDetailGoodsBean;
import com.melvetix.shuke.utils.GlideUtil;

import java.util.List;

public class OrderDetailBuyAdapter extends BaseQuickAdapter<OrderDetailGoodsBean, BaseViewHolder> {
    public OrderDetailBuyAdapter(List<OrderDetailGoodsBean> data) {
        super(R.layout.item_mybuydata, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailGoodsBean item) {
        GlideUtil.loadImgCircularOrRoundedCorners(mContext, item.getImage(), 0, true, false, 4, (ImageView) helper.getView(R.id.img_image));
        helper.setText(R.id.tv_book_name, item.getBook_name());
        // With a sub-category the text becomes "Top(Son)"; with an empty or null one it shows the
        // top category alone.
        if (!TextUtils.isEmpty(item.getSon_type_name())) {
            helper.setText(R.id.tv_type_name, item.getTop_type_name() + "(" + item.getSon_type_name() + ")");
        } else {
            helper.setText(R.id.tv_type_name, item.getTop_type_name());
        }
        helper.setText(R.id.tv_discount_price, "￥" + item.getDiscount_price());
        helper.setText(R.id.tv_buy_number, "x" + item.getBuy_number());
        helper.setText(R.id.tv_book_currency, "+" + item.getBook_currency() + "书币");
        // The colours are set on every bind, so recycled rows always show these two colours.
        helper.setTextColor(R.id.tv_buy_number, mContext.getResources().getColor(R.color.color7B));
        helper.setTextColor(R.id.tv_book_currency, mContext.getResources().getColor(R.color.color18D2));
        helper.addOnClickListener(R.id.img_image);
    }
}
