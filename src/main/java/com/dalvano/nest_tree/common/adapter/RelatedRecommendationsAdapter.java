/*
 * Binds a list of book entries to the item layout, one row per entry. The book name goes into the
 * title text, and Glide loads the cover and sets it as the image view's background. Clicks on the
 * child view lin are registered so they reach the adapter's child-click listener.
 */
package com.dalvano.nest_tree.common.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

//相关推荐
public class RelatedRecommendationsAdapter extends BaseQuickAdapter<BookGuessLikeDataBean,BaseViewHolder > {


    /**
     * The list is raw, so the element type is not checked when the adapter is built.
     */
    public RelatedRecommendationsAdapter(List data) {
        super(R.layout.item_relatedrecommendations,data);
        this.addChildClickViewIds(R.id.lin);
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, BookGuessLikeDataBean bookGuessLikeDataBean) {
        // Each bind starts a new Glide request into this holder's image view. RESOURCE disk
        // caching stores the decoded image rather than the downloaded data, and memory caching
        // stays on.
        ImageView imageView = baseViewHolder.getView(R.id.img);
        baseViewHolder.setText(R.id.tv_title,bookGuessLikeDataBean.getBook_name());
        // Glide is bound to the application-level context, not the view, so the request is not
        // tied to a page lifecycle; the target is tied to the view, so a recycled holder's earlier request is cleared.
        Glide.with(ContextProvider.getInstance().getContext())
                .load(bookGuessLikeDataBean.getImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(new ViewTarget<ImageView, Drawable>(imageView) {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                        // The drawable becomes the background, not the image source, so it is
                        // stretched to the view's bounds and scaleType does not apply.
                        imageView.setBackground(resource);
                    }
                });
    }
}
