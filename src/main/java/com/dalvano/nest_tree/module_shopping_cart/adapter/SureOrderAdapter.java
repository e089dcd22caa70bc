/*
 * Binds ShopCartListBean items to item_sureorder rows with the name, top type name, price,
 * quantity, book-currency amount and cover. It also hides the divider v on the row matching the
 * last item. Clicks on rl and img_image are passed to the adapter's child click listener.
 */
package com.dalvano.nest_tree.module_shopping_cart.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.ShopCartListBean;
import com.dalvano.nest_tree.module_shopping_cart.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SureOrderAdapter extends BaseQuickAdapter<ShopCartListBean, BaseViewHolder> {

    public SureOrderAdapter(List<ShopCartListBean> list) {
        super(R.layout.item_sureorder, list);
        addChildClickViewIds(R.id.rl, R.id.img_image);
    }

    private GlideUrl toGlideUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        //防盗链
        return new GlideUrl(url, new LazyHeaders.Builder().addHeader("Referer", "https://book.douban.com").build());
    }

    @Override
    public void convert(final BaseViewHolder helper, ShopCartListBean item) {
        ImageView imgImage = helper.getView(R.id.img_image);
        helper.setText(R.id.tv_book_name, item.getBook_name());
        // The tv_author_name view is filled with the top type name.
        helper.setText(R.id.tv_author_name, item.getTop_type_name());
        helper.setText(R.id.tv_discount_price, "￥" + item.getDiscount_price());
        helper.setText(R.id.tv_shop_num, "x" + item.getShop_num());
        helper.setText(R.id.tv_book_currency, "+ " + item.getBook_currency() + "书币");
        Glide.with(getContext()).load(toGlideUrl(item.getImage())).into((ImageView) helper.getView(R.id.img));

        // Compares book ids, not positions: with items A, B and C, C's row hides divider v, and so
        // does any earlier row that shares C's book id. setVisible restores the divider on rows
        // reused from the last position.
        if (item.getBook_id() == getData().get(getData().size() - 1).getBook_id()) {
            helper.setGone(R.id.v, true);
        } else {
            helper.setVisible(R.id.v, true);
        }
    }
}
