/*
 * Fills each item_recommenddetail row with a PinBookBean's book name, author, intro, cover image
 * and two prices. The list price is struck through, and the discount price gets part of its text
 * resized.
 */
package com.dalvano.nest_tree.module_slipcase_group;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PinBookBean;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.module_slipcase_group.R;

public class PinBookListAdapter extends BaseQuickAdapter<PinBookBean, BaseViewHolder> {
    public PinBookListAdapter() {
        super(R.layout.item_recommenddetail);
    }

    @Override
    public void convert(BaseViewHolder helper, PinBookBean item) {
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tv_discount_price = helper.getView(R.id.tv_discount_price);
        String round_price = "¥" + item.getDiscount_price();
        //拼接字符串并设置字体大小
        int length = round_price.length();
        // 按字符长度选择截取位置
        if(length == 6) {
            // The string always starts with ¥, so index 1 is the first digit. A six-character
            // string such as ¥12.50 passes 1 and 3, and any other length, such as ¥9.90 or
            // ¥128.00, passes 1 and 2, each with size 18.
            tv_discount_price.setText(PsqUtils.changeTextSize(round_price,1,3,18));
        } else {
            tv_discount_price.setText(PsqUtils.changeTextSize(round_price,1,2,18));
        }
        // Marks the list price in tvPrice as the one the discount price supersedes.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_book_name,item.getBook_name());
        helper.setText(R.id.tv_author_name,item.getAuthor_name());
        helper.setText(R.id.tv_intro,item.getIntro());
        helper.setText(R.id.tvPrice,"¥" + item.getPrice());
        GlideUtil.loadImage(getContext(),item.getImage(),0,true,false,4
                , (ImageView) helper.getView(R.id.image));
    }
}
