/*
 * Binds search results with the name, author, intro, an original price drawn struck through, a
 * discounted price and a rounded cover. The rl container is registered for child clicks through
 * the holder on each bind.
 */
package com.melvetix.shuke.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.LibraryBookSearchDataBean;
import com.melvetix.shuke.utils.GlideUtil;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.List;

public class SearChListAdapter extends BaseQuickAdapter<LibraryBookSearchDataBean, BaseViewHolder> {

    public SearChListAdapter(List<LibraryBookSearchDataBean> data) {
        super(R.layout.item_searchlist, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LibraryBookSearchDataBean item) {


        final TextView tvPrice = holder.getView(R.id.tv_price);
        final TextView tvDiscountPrice = holder.getView(R.id.tv_discount_price);


        // For a discount price of 12.50 the string "￥12.50" has six characters and gets 1 and 3,
        // while "￥9.50" has five and gets 1 and 2.
        String price = "￥" + item.getDiscount_price();


        if (price.length() == 6) {
            tvDiscountPrice.setText(PsqUtils.changTvSize(price, 1, 3, 16));
        } else {
            tvDiscountPrice.setText(PsqUtils.changTvSize(price, 1, 2, 16));
        }
        // The strike-through is set on tv_price's paint at every bind, so recycled views keep it
        // as well.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        holder.setText(R.id.tv_book_name, item.getBook_name());
        holder.setText(R.id.tv_author_name, item.getAuthor_name());
        holder.setText(R.id.tv_intro, item.getIntro());
        holder.setText(R.id.tv_price, "￥" + item.getPrice());
        GlideUtil.loadImgCircularOrRoundedCorners(mContext, item.getImage(), 0, true, false, 4, (ImageView) holder.getView(R.id.image));
        holder.addOnClickListener(R.id.rl);

    }
}
