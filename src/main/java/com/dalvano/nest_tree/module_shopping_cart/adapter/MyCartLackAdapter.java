/*
 * Binds ShopCartListBean items to the same item_mycart row as the cart list and fills the same
 * text, price and cover. Unlike the cart list, it always shows the mask and rl_label and hides the
 * quantity and check icon, whatever the item's stock status or selection. Covers load through
 * toGlideUrl with a Referer header, and this adapter has no load-more support.
 */
package com.dalvano.nest_tree.module_shopping_cart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.module_shopping_cart.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyCartLackAdapter extends BaseQuickAdapter<ShopCartListBean, BaseViewHolder> {
    public MyCartLackAdapter(List<ShopCartListBean> data) {
        super(R.layout.item_mycart, data);
    }

    /**
     * A null or empty URL yields a null model for Glide; any other URL gets the Referer header
     * added.
     */
    private GlideUrl toGlideUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        //防盗链
        return new GlideUrl(url, new LazyHeaders.Builder().addHeader("Referer", "https://book.douban.com").build());
    }

    @Override
    public void convert(BaseViewHolder helper, ShopCartListBean item) {
        TextView tv_discount_price = helper.getView(R.id.tv_discount_price);
        ImageView img_select = helper.getView(R.id.img_select);
        RelativeLayout rlLabel = helper.getView(R.id.rl_label);
        TextView tvShopNum = helper.getView(R.id.tv_shop_num);
        TextView tvTypeName = helper.getView(R.id.tv_type_name);
        View vBg = helper.getView(R.id.vbg);
        tvTypeName.setText("品相：" + item.getTop_type_name() + item.getSon_type_name());
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_shop_num, "x" + item.getShop_num());
        String price = "￥" + item.getDiscount_price();
        //校验价格长度
        if (price.length() == 6) {
            tv_discount_price.setText(Utils.buildSizedText(price, 1, 3, 16));
        } else {
            tv_discount_price.setText(Utils.buildSizedText(price, 1, 2, 16));
        }
        helper.setText(R.id.tv_book_currency, "+ " + item.getBook_currency() + "书币");
        Glide.with(getContext()).load(toGlideUrl(item.getImage())).into((ImageView) helper.getView(R.id.img_book_pic));
        // These four views are set on every bind, whatever the item holds, so a reused row always
        // ends up in this state; rl_label is only ever made visible here.
        vBg.setVisibility(View.VISIBLE);
        rlLabel.setVisibility(View.VISIBLE);
        tvShopNum.setVisibility(View.GONE);
        img_select.setVisibility(View.GONE);
    }
}
