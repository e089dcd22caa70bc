/*
 * Binds shopping-cart entries to item_mycart rows: appearance grade, name, quantity, split-sized
 * discounted price, book-currency amount and cover. stock_status decides whether an overlay covers
 * the row and whether the quantity is hidden, and isChoice picks the selector icon. Taps on the
 * row, selector area, grade area and cover go to the host's item-child listener.
 */
package com.melvetix.shuke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.ShopCartListBean;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.List;

public class MyCartAdapter extends BaseQuickAdapter<ShopCartListBean, BaseViewHolder> {

    private TextView shop_num;

    public MyCartAdapter(List<ShopCartListBean> data) {
        super(R.layout.item_mycart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartListBean item) {
        TextView tv_discount_price = helper.getView(R.id.tv_discount_price);
        ImageView img_select = helper.getView(R.id.img_select);
        TextView tv_shop_num = helper.getView(R.id.tv_shop_num);
        TextView tv_type_name = helper.getView(R.id.tv_type_name);
        View vbg = helper.getView(R.id.vbg);



        // The top and sub type names are joined with no separator after the "品相：" prefix.
        tv_type_name.setText("品相："+item.getTop_type_name()+item.getSon_type_name());
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_shop_num,"x"+item.getShop_num());
        String price = "￥" + item.getDiscount_price();
        // "￥12.50" has 6 characters and passes the range 1 to 3; any other length passes 1 to 2.
        if (price.length() == 6) {
            tv_discount_price.setText(PsqUtils.changTvSize(price, 1, 3, 16));
        } else {
            tv_discount_price.setText(PsqUtils.changTvSize(price, 1, 2, 16));
        }
        helper.setText(R.id.tv_book_currency, "+ " + item.getBook_currency() + "书币");
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img_book_pic));

        if (item.getStock_num_type_id() == 1 || item.getStock_num_type_id() == 2) {

        } else if (item.getStock_num_type_id() == 3) {

        }
        // Status 0 shows the vbg overlay and hides the quantity, and status 1 does the reverse.
        // Any other value leaves the overlay, quantity and icon untouched, so a recycled holder
        // keeps its last state.
        if (item.getStock_status() == 0) {
            vbg.setVisibility(View.VISIBLE);
            tv_shop_num.setVisibility(View.GONE);
            // The selector background follows isChoice in both status branches, so the tick
            // matches the item's own flag for either status.
            if (item.getIsChoice()) {
                img_select.setBackgroundResource(R.mipmap.nav_check_selected);
            } else {
                img_select.setBackgroundResource(R.mipmap.un_select);
            }

        } else if (item.getStock_status() == 1) {
            vbg.setVisibility(View.GONE);
            tv_shop_num.setVisibility(View.VISIBLE);
            if (item.getIsChoice()) {
                img_select.setBackgroundResource(R.mipmap.nav_check_selected);
            } else {
                img_select.setBackgroundResource(R.mipmap.un_select);
            }

        }


        helper.addOnClickListener(R.id.rl);
        helper.addOnClickListener(R.id.rl_choice);
        helper.addOnClickListener(R.id.rl_type_name);
        helper.addOnClickListener(R.id.img_book_pic);

    }
}
