/*
 * Binds cart items for order confirmation: the name, the top type name shown in the author slot,
 * the discounted price, the quantity, a book-currency amount and a rounded cover. The row and the
 * cover are registered for child clicks on each bind.
 */
package com.melvetix.shuke.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.ShopCartListBean;
import com.melvetix.shuke.utils.GlideUtil;

import java.util.List;

public class SureOrderAdapter extends BaseQuickAdapter<ShopCartListBean, BaseViewHolder> {
    public SureOrderAdapter(List<ShopCartListBean> data) {
        super(R.layout.item_sureorder, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCartListBean item) {

        final ImageView imageView = holder.getView(R.id.img_image);
        holder.setText(R.id.tv_book_name, item.getBook_name());
        holder.setText(R.id.tv_author_name, item.getTop_type_name());
        holder.setText(R.id.tv_discount_price, "￥" + item.getDiscount_price());
        holder.setText(R.id.tv_shop_num, "x" + item.getShop_num());
        holder.setText(R.id.tv_book_currency, "+ " + item.getBook_currency() + "书币");

        GlideUtil.loadImgCircularOrRoundedCorners(mContext, item.getImage(), 0, true, false, 4, imageView);


        holder.addOnClickListener(R.id.rl);
        holder.addOnClickListener(R.id.img_image);

        // The divider is hidden when a row's name equals the last item's name, and this also
        // applies to any earlier item that has the same name.
        if (item.getBook_name().equals(getData().get(getData().size() - 1).getBook_name())) {
            holder.setVisible(R.id.v, false);
        } else {
            holder.setVisible(R.id.v, true);
        }
    }
}
