/*
 * Binds recommended books as a title plus a cover that Glide draws into the ImageView's background
 * rather than its image content. The request caches both the fetched data and the decoded result
 * on disk, keeps memory caching on and skips the transition animation. A custom ViewTarget sets
 * the background when a load starts and again when the drawable is ready. The lin container is
 * registered for child clicks on each bind.
 */
package com.melvetix.shuke.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.BookGuessLikeDataBean;

import java.util.List;

public class RelatedRecommendationsAdapter extends BaseQuickAdapter<BookGuessLikeDataBean, BaseViewHolder> {
    public RelatedRecommendationsAdapter(List<BookGuessLikeDataBean> data) {
        super(R.layout.item_relatedrecommendations, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookGuessLikeDataBean item) {

        //获取背景图对象
        final ImageView img = holder.getView(R.id.img);
        holder.setText(R.id.tv_title, item.getBook_name());


        // The target is tied to the view, so starting a new load on a recycled row cancels the earlier one.
        Glide.with(mContext)
                .load(item.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(new ViewTarget<ImageView, Drawable>(img) {
                    // Setting the background to the placeholder as soon as a load starts keeps a
                    // recycled row from showing the previous book's cover while the new one loads.
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        img.setBackground(placeholder);
                    }

                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        // Only the background is set, and the view's src is left as it was. This
                        // target does not override load failure, so a failed load leaves the
                        // placeholder in place.
                        img.setBackground(drawable);
                    }
                });

        holder.addOnClickListener(R.id.lin);
    }

}
