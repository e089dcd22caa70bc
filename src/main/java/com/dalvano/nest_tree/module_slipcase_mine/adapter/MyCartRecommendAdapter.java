/*
 * Binds each recommended book to a row with its cover image, loaded by Glide, and its name. Taps
 * on the lin area are registered as child clicks for the owning screen to handle.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyCartRecommendAdapter extends BaseQuickAdapter<BookGuessLikeDataBean, BaseViewHolder> {
    /**
     * Overwritten on every bind, so it refers to the title view of whichever row was bound last.
     */
    public TextView titleView;

    public MyCartRecommendAdapter() {
        super(R.layout.item_mycartrecommend, null);
        addChildClickViewIds(R.id.lin);
    }

    @Override
    public void convert(BaseViewHolder helper, BookGuessLikeDataBean item) {
        titleView = helper.getView(R.id.tv_title);
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.img));
        titleView.setText(item.getBook_name());
        // Registers the same id that the constructor already added.
        addChildClickViewIds(R.id.lin);
    }
}
