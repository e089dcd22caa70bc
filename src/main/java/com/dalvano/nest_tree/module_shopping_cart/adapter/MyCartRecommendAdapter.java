/*
 * Binds BookGuessLikeDataBean items to item_mycartrecommend rows, showing each book's name and its
 * cover, which Glide loads with a Referer header. Clicks on the lin view are reported through the
 * adapter's child click listener, and LoadMoreModule enables load-more paging.
 */
package com.dalvano.nest_tree.module_shopping_cart.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.module_shopping_cart.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyCartRecommendAdapter extends BaseQuickAdapter<BookGuessLikeDataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Reassigned on every convert, so it holds the title view of whichever row was bound last.
     */
    public TextView tvTitle;

    public MyCartRecommendAdapter(List<BookGuessLikeDataBean> list) {
        super(R.layout.item_mycartrecommend, list);
        addChildClickViewIds(R.id.lin);
    }

    /**
     * A null or empty URL gives Glide a null model.
     */
    private GlideUrl toGlideUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        //防盗链
        return new GlideUrl(url, new LazyHeaders.Builder().addHeader("Referer", "https://book.douban.com").build());
    }

    @Override
    public void convert(BaseViewHolder helper, BookGuessLikeDataBean item) {
        tvTitle = helper.getView(R.id.tv_title);
        Glide.with(getContext()).load(toGlideUrl(item.getImage())).into((ImageView) helper.getView(R.id.img));
        tvTitle.setText(item.getBook_name());
    }
}
