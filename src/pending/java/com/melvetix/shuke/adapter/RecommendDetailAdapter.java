/*
 * Binds recommended books: name, author, intro, original price with a strike-through, discount
 * price with part of the number restyled, and a rounded image. rl and image are registered as
 * child clicks for the screen's listener.
 */
package com.melvetix.shuke.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.LibrarySpecialRecommendDetailBookDataBean;
import com.melvetix.shuke.utils.GlideUtil;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.List;

public class RecommendDetailAdapter extends BaseQuickAdapter<LibrarySpecialRecommendDetailBookDataBean, BaseViewHolder> {
    public RecommendDetailAdapter(List<LibrarySpecialRecommendDetailBookDataBean> data) {
        super(R.layout.item_recommenddetail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LibrarySpecialRecommendDetailBookDataBean item) {
        TextView textViewXprice = helper.getView(R.id.tv_price);
        TextView textViewPrice = helper.getView(R.id.tv_discount_price);

        String p = "￥" + item.getDiscount_price();
        // The span end depends on the string length. "￥12.50" has length 6 and gets indices 1 to
        // 3, covering "12". Any other length, such as "￥9.90", gets 1 to 2, covering "9".
        if (p.length() == 6) {
            textViewPrice.setText(PsqUtils.changTvSize(p, 1, 3, 18));
        } else {
            textViewPrice.setText(PsqUtils.changTvSize(p, 1, 2, 18));
        }
        // Sets the strike-through paint flag on tv_price, which shows the original price set
        // below.
        textViewXprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_author_name, item.getAuthor_name());
        helper.setText(R.id.tv_intro, item.getIntro());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        GlideUtil.loadImgCircularOrRoundedCorners(mContext, item.getImage(), 0, true, false, 4, (ImageView) helper.getView(R.id.image));
        helper.addOnClickListener(R.id.rl);
        helper.addOnClickListener(R.id.image);
    }
}
