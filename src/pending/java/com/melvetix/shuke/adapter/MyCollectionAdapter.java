/*
 * Binds saved books to item_mycollection rows with a split-sized discounted price, a
 * struck-through list price, the name and the cover. Two flags on each item drive the row: isEdit
 * shows or hides the edit area, and isChoice picks the selector icon. Taps on the row, edit area
 * and cover reach the item-child listener.
 */
package com.melvetix.shuke.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.MyCollectionDataBean;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionDataBean, BaseViewHolder> {

    public MyCollectionAdapter(List<MyCollectionDataBean> data) {
        super(R.layout.item_mycollection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionDataBean item) {
        LinearLayout lin_isEdit = helper.getView(R.id.lin_isEdit);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_discount_price = helper.getView(R.id.tv_discount_price);
        String price = "￥" + item.getDiscount_price();
        // "￥12.50" has 6 characters and passes the range 1 to 3; "￥5.00" passes 1 to 2.
        if (price.length() == 6) {
            tv_discount_price.setText(PsqUtils.changTvSize(price, 1, 3, 16));
        } else {
            tv_discount_price.setText(PsqUtils.changTvSize(price, 1, 2, 16));
        }
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.image));
        // Both flags set one of two states on every bind, so a recycled row never keeps the
        // previous item's edit or selection look.
        if (item.getIsEdit()) {
            lin_isEdit.setVisibility(View.VISIBLE);
        } else {
            lin_isEdit.setVisibility(View.GONE);
        }
        if (item.getIsChoice()) {
            helper.setBackgroundRes(R.id.img_choice, R.mipmap.nav_check_selected);
        } else {
            helper.setBackgroundRes(R.id.img_choice, R.mipmap.un_select);
        }
        helper.addOnClickListener(R.id.lin);
        helper.addOnClickListener(R.id.lin_isEdit);
        helper.addOnClickListener(R.id.image);
    }
}
