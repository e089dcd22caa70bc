/*
 * Binds library book entries to item_lib rows: the list price struck through, the discounted price
 * with part of it resized, a recommendation or intro text, and the cover loaded by Glide. Taps on
 * the row and on the cover go to the host's item-child click listener.
 */
package com.melvetix.shuke.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.LibBookDataBean;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.List;

public class LibAdapter extends BaseQuickAdapter<LibBookDataBean, BaseViewHolder> {

    public LibAdapter(List<LibBookDataBean> data) {
        super(R.layout.item_lib, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LibBookDataBean item) {
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_discount_price = helper.getView(R.id.tv_discount_price);

        helper.setText(R.id.tv_price, item.getPrice());
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_author_name, item.getAuthor_name());
        // A non-empty recommendation wins; otherwise the intro is shown with each <br/> tag turned
        // into a line break, so "a<br/>b" shows as two lines.
        if (!TextUtils.isEmpty(item.getRecommend())) {
            helper.setText(R.id.tv_intro, item.getRecommend());
        } else {
            helper.setText(R.id.tv_intro, item.getIntro().replace("<br/>", "\n"));
        }
        String price = "￥" + item.getDiscount_price();
        // The range given to changTvSize depends on the string length: "￥12.50" has 6 characters,
        // so indices 1 to 3 cover "12"; "￥5.00" has 5 and gets 1 to 2, covering "5".
        if (price.length() == 6) {
            tv_discount_price.setText(PsqUtils.changTvSize(price, 1, 3, 18));
        } else {
            tv_discount_price.setText(PsqUtils.changTvSize(price, 1, 2, 18));
        }
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.image));
        helper.addOnClickListener(R.id.rl);
        helper.addOnClickListener(R.id.image);
    }
}
