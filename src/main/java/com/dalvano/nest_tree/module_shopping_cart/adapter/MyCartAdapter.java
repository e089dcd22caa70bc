/*
 * Binds each ShopCartListBean in the cart list to an item_mycart row, filling the grade text,
 * name, quantity, price, book-currency amount and cover. It also sets a mask, quantity visibility
 * and check icon from the item's stock status and selection. BaseQuickAdapter calls convert for
 * each bound row, and every cover URL goes through toGlideUrl so the Glide request carries a
 * Referer header. Implementing LoadMoreModule lets the owner use BaseQuickAdapter's load-more
 * support on this list.
 */
package com.dalvano.nest_tree.module_shopping_cart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.module_shopping_cart.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyCartAdapter extends BaseQuickAdapter<ShopCartListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The list passed in becomes the adapter's backing data, and every row is inflated from
     * item_mycart.
     */
    public MyCartAdapter(List<ShopCartListBean> data) {
        super(R.layout.item_mycart, data);
    }

    /**
     * A null or empty URL returns null, which is what Glide then loads; any other URL is wrapped
     * so Glide sends a fixed Referer header with the request.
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
        TextView tvShopNum = helper.getView(R.id.tv_shop_num);
        TextView tvTypeName = helper.getView(R.id.tv_type_name);
        View vBg = helper.getView(R.id.vbg);
        // The top and son type names are joined with no separator after the label.
        tvTypeName.setText("品相：" + item.getTop_type_name() + item.getSon_type_name());
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_shop_num, "x" + item.getShop_num());
        // Example: a discount price of 12.50 gives "￥12.50", which is six characters, so the third
        // argument passed to buildSizedText is 3; "￥9.90" has five characters and gets 2.
        String price = "￥" + item.getDiscount_price();
        //校验价格长度
        if (price.length() == 6) {
            tv_discount_price.setText(Utils.buildSizedText(price, 1, 3, 16));
        } else {
            tv_discount_price.setText(Utils.buildSizedText(price, 1, 2, 16));
        }
        helper.setText(R.id.tv_book_currency, "+ " + item.getBook_currency() + "书币");
        Glide.with(getContext()).load(toGlideUrl(item.getImage())).into((ImageView) helper.getView(R.id.img_book_pic));
        if (item.getStock_num_type_id() == 1) {
        } else if (item.getStock_num_type_id() == 2) {
        }
        //库存状态：0显示遮罩并隐藏数量、1隐藏遮罩
        if (item.getStock_status() == 0) {
            vBg.setVisibility(View.VISIBLE);
            // The quantity is hidden here and shown again in the status-1 branch.
            tvShopNum.setVisibility(View.GONE);
            // Selection only swaps the icon background, and it is drawn the same way in both stock
            // states.
            if (item.getIsChoice()) {
                img_select.setBackgroundResource(R.mipmap.nav_check_selected);
            } else {
                img_select.setBackgroundResource(R.mipmap.search_check_default);
            }
        } else if (item.getStock_status() == 1) {
            vBg.setVisibility(View.GONE);
            tvShopNum.setVisibility(View.VISIBLE);
            if (item.getIsChoice()) {
                img_select.setBackgroundResource(R.mipmap.nav_check_selected);
            } else {
                img_select.setBackgroundResource(R.mipmap.search_check_default);
            }
        }
    }
}
