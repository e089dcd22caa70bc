/*
 * Fills each stock-log row with the book name, author, ISBN and creation time exactly as the item
 * gives them. It loads the cover through GlideUtil.loadImage from the shared base library. The row
 * container and the image are child-click views, so the screen's item-child listener receives taps
 * on either one.
 */
package com.melvetix.shuke.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.RecentStockLogsDataBean;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;

import java.util.List;

public class StockAdminAdapter extends BaseQuickAdapter<RecentStockLogsDataBean, BaseViewHolder> {

    public StockAdminAdapter(List<RecentStockLogsDataBean> data) {
        super(R.layout.item_stockadmin, data);
        addChildClickViewIds(R.id.rl, R.id.img_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecentStockLogsDataBean item) {

        holder.setText(R.id.tv_book_name, item.getBook_name());
        holder.setText(R.id.tv_author_name, item.getAuthor_name());
        holder.setText(R.id.tv_isbn, item.getIsbn());
        holder.setText(R.id.tv_created_at, item.getCreated_at());
        GlideUtil.loadImage(getContext(), item.getImage(), 0, true, false, 4, (ImageView) holder.getView(R.id.img_image));
    }
}
