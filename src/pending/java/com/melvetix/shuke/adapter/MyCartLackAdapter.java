/*
 * Uses the same item_mycart layout as MyCartAdapter, but always shows entries in the unavailable
 * style: the overlay and label are shown and the quantity and selector hidden, whatever the
 * entry's stock fields. Text, the price split and the cover are bound the same way as in
 * MyCartAdapter.
 */
package com.melvetix.shuke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.ShopCartListBean;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.List;

public class MyCartLackAdapter extends BaseQuickAdapter<ShopCartListBean, BaseViewHolder> {

    private TextView shop_num;

    public MyCartLackAdapter(List<ShopCartListBean> data) {
        super(R.layout.item_mycart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartListBean item) {
        TextView tv_discount_price = helper.getView(R.id.tv_discount_price);
        ImageView img_select = helper.getView(R.id.img_select);
        RelativeLayout rl_label = helper.getView(R.id.rl_label);
        TextView tv_shop_num = helper.getView(R.id.tv_shop_num);
        TextView tv_type_name = helper.getView(R.id.tv_type_name);
        View vbg = helper.getView(R.id.vbg);



        tv_type_name.setText("品相："+item.getTop_type_name()+item.getSon_type_name());
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_shop_num,"x"+item.getShop_num());
        String price = "￥" + item.getDiscount_price();
        if (price.length() == 6) {
            tv_discount_price.setText(PsqUtils.changTvSize(price, 1, 3, 16));
        } else {
            tv_discount_price.setText(PsqUtils.changTvSize(price, 1, 2, 16));
        }
        helper.setText(R.id.tv_book_currency, "+ " + item.getBook_currency() + "书币");
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img_book_pic));

        // These four visibilities are set on every bind with no branch, so recycled holders need
        // no reset.
        vbg.setVisibility(View.VISIBLE);
        rl_label.setVisibility(View.VISIBLE);
        tv_shop_num.setVisibility(View.GONE);
        img_select.setVisibility(View.GONE);


        // Unlike in MyCartAdapter, the cover is not registered for clicks, so only the row,
        // selector area and grade area reach the host's listener.
        helper.addOnClickListener(R.id.rl);
        helper.addOnClickListener(R.id.rl_choice);
        helper.addOnClickListener(R.id.rl_type_name);

    }
}
