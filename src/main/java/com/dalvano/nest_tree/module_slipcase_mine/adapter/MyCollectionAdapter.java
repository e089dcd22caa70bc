/*
 * Binds saved-collection books to rows that show the cover, the name and the discount price with
 * part of the text resized. The original price is shown with a strike-through. Two item flags
 * control the row: isEdit shows or hides the edit strip, and isChoice swaps the selection icon.
 * Both states are set in full on every bind, so a recycled row always shows the current item's
 * state.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.MyCollectionDataBean;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionDataBean, BaseViewHolder> {
    public MyCollectionAdapter(List<MyCollectionDataBean> data) {
        super(R.layout.item_mycollection, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyCollectionDataBean item) {
        LinearLayout mLinIsEdit = helper.getView(R.id.lin_isEdit);
        TextView price = helper.getView(R.id.tvPrice);
        TextView discount_price = helper.getView(R.id.tv_discount_price);
        String disPrice = "￥" + item.getDiscount_price();
        // Chooses the range passed for size 16 from the string's length. For example, "￥12.50" has
        // length 6 and gets the range 1 to 3, which covers "12". "￥9.90" has length 5 and gets the
        // range 1 to 2, which covers "9". Any other length also gets 1 to 2.
        if (disPrice.length() == 6) {
            discount_price.setText(PsqUtils.changeTextSize(disPrice, 1, 3, 16));
        } else {
            discount_price.setText(PsqUtils.changeTextSize(disPrice, 1, 2, 16));
        }
        // setFlags replaces all of the paint's flags with the strike-through flag alone, rather
        // than adding to the existing ones.
        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tvPrice, "￥" + item.getPrice());
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.image));
        // The edit strip appears only while the item is flagged as in edit mode.
        if (item.getIsEdit()) {
            mLinIsEdit.setVisibility(View.VISIBLE);
        } else {
            mLinIsEdit.setVisibility(View.GONE);
        }
        if (item.getIsChoice()) {
            helper.setBackgroundResource(R.id.img_choice, R.mipmap.nav_check_selected);
        } else {
            helper.setBackgroundResource(R.id.img_choice, R.mipmap.un_select);
        }
    }
}
