/*
 * Binds one book row per item, showing a condition badge chosen by the item's type, the book's
 * name and author, an editable remark, a review-status label, two price texts and a cover loaded
 * with Glide. Edits to the remark are written straight back into the bound item by a TextWatcher.
 * That watcher is kept in the EditText's tag so the next bind of the same view can find and detach
 * it. The cover and the badge container are child-click views, so taps on them reach whatever
 * item-child click listener the owning screen sets on the adapter.
 */
package com.melvetix.shuke.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.RecoveryManageListDetailBookBean;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.List;

public class ReviewedDetailBookAdapter extends BaseQuickAdapter<RecoveryManageListDetailBookBean, BaseViewHolder> {

    /**
     * Registers rl_type_name and img_book_pic once, when the adapter is built, so every row
     * created later reports taps on those views to the adapter's item-child click listener.
     */
    public ReviewedDetailBookAdapter(List<RecoveryManageListDetailBookBean> data) {
        super(R.layout.item_revieweddetailbook, data);
        addChildClickViewIds(R.id.rl_type_name, R.id.img_book_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RecoveryManageListDetailBookBean item) {


        final TextView tvPrice = holder.getView(R.id.tv_discount_price);
        final TextView tvTypeName = holder.getView(R.id.tv_type_name);
        final EditText edtRemark = holder.getView(R.id.edt_remark);


        // Types 1 and 2 hide the remark box, and types 3 and 4 show it. Any other value, such as
        // 0, falls to the last branch, which uses color7B text and keeps the remark hidden.
        if (item.getType() == 1) {
            tvTypeName.setText("品相：全新");
            tvTypeName.setTextColor(getContext().getResources().getColor(R.color.colorFF1D));
            holder.setBackgroundResource(R.id.rl_type_name,R.drawable.rlbg2c2);
            edtRemark.setVisibility(View.GONE);
        } else if (item.getType() == 2) {
            tvTypeName.setText("品相：良好");
            tvTypeName.setTextColor(getContext().getResources().getColor(R.color.colorFF1D));
            holder.setBackgroundResource(R.id.rl_type_name,R.drawable.rlbg2c2);
            edtRemark.setVisibility(View.GONE);
        } else if (item.getType() == 3) {
            tvTypeName.setText("品相：一般");
            tvTypeName.setTextColor(getContext().getResources().getColor(R.color.colorFF1D));
            holder.setBackgroundResource(R.id.rl_type_name,R.drawable.rlbgbc2);
            edtRemark.setVisibility(View.VISIBLE);
        } else if (item.getType() == 4) {
            tvTypeName.setText("品相：不及格");
            tvTypeName.setTextColor(getContext().getResources().getColor(R.color.colorFF1D));
            holder.setBackgroundResource(R.id.rl_type_name,R.drawable.rlbga32);
            edtRemark.setVisibility(View.VISIBLE);
        } else {
            tvTypeName.setText("尚无品相");
            tvTypeName.setTextColor(getContext().getResources().getColor(R.color.color7B));
            holder.setBackgroundResource(R.id.rl_type_name,R.drawable.rlbgforf73b2);
            edtRemark.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_book_name, item.getBook_name());
        holder.setText(R.id.tv_author_name, item.getAuthor_name());
        // The watcher is stored as a tag under the EditText's own id. It must be removed before
        // the setText below. Otherwise, putting this item's remark into a recycled view would fire
        // the old watcher and copy the text into the item that the view showed before.
        Object oldWatcher = edtRemark.getTag(R.id.edt_remark);
        if (oldWatcher instanceof TextWatcher) {
            edtRemark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        holder.setText(R.id.edt_remark, item.getRemark());
        holder.setText(R.id.tv_isbn, "ISBN：" + item.getIsbn());
        // Focus is turned off for closed items and back on for open ones.
        if (!item.getisOpen()) {
            edtRemark.setFocusable(false);
        } else {
            edtRemark.setFocusableInTouchMode(true);
        }
        if (item.getisOpen()) {
            holder.setGone(R.id.tv_status, false);
            if (item.getIsToExamine()) {
                holder.setText(R.id.tv_status, "已审核");
                holder.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.color2C));
            } else {
                holder.setText(R.id.tv_status, "待审核");
                holder.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.colorFA));
            }
        } else {
            holder.setGone(R.id.tv_status, true);
        }

        // For a price of 12.50 the string is "￥12.50", which is six characters long, so
        // changTvSize gets 1 and 3. "￥9.50" is five characters long and gets 1 and 2.
        String price = "￥" + item.getPrice();


        if (price.length() == 6) {
            tvPrice.setText(PsqUtils.changTvSize(price, 1, 3, 16));
        } else {
            tvPrice.setText(PsqUtils.changTvSize(price, 1, 2, 16));
        }
        holder.setText(R.id.tv_book_currency, "+ " + item.getPrice() + "书币");


        Glide.with(getContext()).load(item.getImage()).into((ImageView) holder.getView(R.id.img_book_pic));




        // The watcher of the previous bind is removed above, so only the current item is written.
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setRemark(s.toString());

            }
        };
        // The watcher is attached only after the remark text has been set, so the bind itself does
        // not write back into the item.
        edtRemark.addTextChangedListener(remarkWatcher);
        edtRemark.setTag(R.id.edt_remark, remarkWatcher);

        // Rows are compared by book name, so any row whose name equals the last item's name also
        // hides vbg. A null name would throw here.
        if (item.getBook_name().equals(getData().get(getData().size() - 1).getBook_name())) {
            holder.setGone(R.id.vbg, true);
        } else {
            holder.setGone(R.id.vbg, false);
        }
    }
}
