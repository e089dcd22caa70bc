/*
 * Lists books queued for recovery with name, author, cover, an ISBN label and a price. The bean's
 * edit flag selects one of two modes. In edit mode, a checkbox showing the choice flag is visible
 * and delete is hidden; otherwise delete is visible and the checkbox is hidden. Taps on delete,
 * the ISBN row and the cover go to the child-click listener.
 */
package com.melvetix.shuke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.db.BookRecoveryBean;
import com.melvetix.shuke.utils.GlideUtil;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.List;

public class BookRecoveryAdapter extends BaseQuickAdapter<BookRecoveryBean, BaseViewHolder> {

    public BookRecoveryAdapter(@Nullable List<BookRecoveryBean> data) {
        super(R.layout.item_bookrecovery, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookRecoveryBean item) {

        TextView tvIsbn = helper.getView(R.id.tv_ISBN);
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView imgIsEdit = helper.getView(R.id.img_isEdit);
        ImageView imgDelete = helper.getView(R.id.img_delete);
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_author_name, item.getAuthor_name());
        GlideUtil.loadImgCircularOrRoundedCorners(mContext, item.getImage(), 0, Boolean.TRUE, Boolean.FALSE, 4, (ImageView) helper.getView(R.id.img_image));
        PsqUtils.tvChangeColor(tvIsbn, "ISBN：" + item.getISBN(), item.getISBN(), mContext.getResources().getColor(R.color.color18D2));
        String priceText = "￥" + item.getRecovery_price();
        // The range runs from index 1 to the end, which skips the leading "￥". For "￥12.5" that is
        // indices 1 to 5, covering "12.5", and 16 is passed as the size.
        tvPrice.setText(PsqUtils.changTvSize(priceText, 1, priceText.length(), 16));
        if (item.getIsEdit()) {
            imgIsEdit.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.GONE);
            // The checkbox image follows the choice flag only while the row is in edit mode.
            if (item.getIsChoice()) {
                imgIsEdit.setBackgroundResource(R.mipmap.nav_check_selected);
            } else {
                imgIsEdit.setBackgroundResource(R.mipmap.un_select);
            }
        } else {
            imgIsEdit.setVisibility(View.GONE);
            imgDelete.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.rl_ISBN);
        helper.addOnClickListener(R.id.img_image);
    }
}
