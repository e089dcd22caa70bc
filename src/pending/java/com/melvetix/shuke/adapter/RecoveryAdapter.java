/*
 * Binds recovered books with their name, ISBN, recovery price and a rounded cover loaded through
 * GlideUtil, and draws a divider under every row but the last. Click registration uses the
 * holder's addOnClickListener, which is called inside convert, so the cover is registered again
 * each time a row is bound.
 */
package com.melvetix.shuke.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.RecoveryOrderDetailBookBean;
import com.melvetix.shuke.utils.GlideUtil;

import java.util.List;

public class RecoveryAdapter extends BaseQuickAdapter<RecoveryOrderDetailBookBean, BaseViewHolder> {

    public RecoveryAdapter(List<RecoveryOrderDetailBookBean> data) {
        super(R.layout.item_recovery, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecoveryOrderDetailBookBean item) {

        holder.setText(R.id.tv_book_name, item.getBook_name());
        holder.setText(R.id.tv_isbn, "ISBN：" + item.getIsbn());
        holder.setText(R.id.tv_price, "￥" + item.getRecovery_price());
        GlideUtil.loadImgCircularOrRoundedCorners(mContext, item.getImage(), 0, true, false, 4, (ImageView) holder.getView(R.id.img_image));


        holder.addOnClickListener(R.id.img_image);

        // hide the divider on the last item
        if (item.getIsbn().equals(getData().get(getData().size() - 1).getIsbn())) {
            // Rows are matched by ISBN, so any row sharing the last row's ISBN also hides v. A
            // null ISBN would throw.
            holder.setVisible(R.id.v, false);
        } else {
            holder.setVisible(R.id.v, true);
        }
    }
}
