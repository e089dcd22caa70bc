/*
 * Binds the goods inside one purchase order to item_mybuydata rows: cover, name, type, discounted
 * price, quantity and book-currency amount. Taps on the row and cover go to the item-child
 * listener that MyBuyAdapter sets.
 */
package com.melvetix.shuke.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.OrderListDataGoodsBean;

import java.util.List;

public class MyBuyDataAdapter extends BaseQuickAdapter<OrderListDataGoodsBean, BaseViewHolder> {
    public MyBuyDataAdapter(List<OrderListDataGoodsBean> data) {
        super(R.layout.item_mybuydata, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListDataGoodsBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img_image));
        helper.setText(R.id.tv_book_name, item.getBook_name());
        // With a sub-type the label reads top(son), so "A" and "B" give "A(B)"; with an empty
        // sub-type only the top name shows.
        if (!TextUtils.isEmpty(item.getSon_type_name())){
            helper.setText(R.id.tv_type_name, item.getTop_type_name()+"("+item.getSon_type_name()+")");
        }else {
            helper.setText(R.id.tv_type_name, item.getTop_type_name());
        }

        helper.setText(R.id.tv_discount_price, "￥" + item.getDiscount_price());
        helper.setText(R.id.tv_buy_number, "x" + item.getBuy_number());
        // A book-currency value of 20 shows as "+20书币".
        helper.setText(R.id.tv_book_currency, "+" + item.getBook_currency() + "书币");
        helper.addOnClickListener(R.id.rl);
        helper.addOnClickListener(R.id.img_image);
    }
}
