/*
 * Binds each BannerEntiy to a banner page. It hides the topic label when the type is
 * recoveryActivity and sets the image height to the width divided by 2.25. The image is loaded
 * twice with Glide: first as a raw bitmap, then that bitmap is passed through GlideApp with
 * center-crop and 8dp rounded corners into the view. The width field is shared across all items,
 * so the first bind measures it in a pre-draw listener and later binds reuse it.
 */
package com.dalvano.nest_tree.module_slipcase_home.ad;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalvano.nest_tree.common_entiy.slipcase.home.BannerEntiy;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp;
import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_banner.BaseBannerAdapter;
import com.dalvano.nest_tree.widget_banner.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;

public class BannerAdapter extends BaseBannerAdapter<BannerEntiy> {
    /**
     * A value of 0 means the width is not measured yet. Once set it is never reset, so later binds
     * keep the first measured width.
     */
    private int width;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.common_item_banner_layout;
    }

    @Override
    public void convert(BaseViewHolder<BannerEntiy> holder, BannerEntiy item, int position, int pageSize) {
        AppCompatImageView imageView = holder.itemView.findViewById(R.id.iv_banner);
        TextView tvTopicType = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_topic_type);
        // item.type must be non-null, because equals is called on it.
        tvTopicType.setVisibility(item.type.equals("recoveryActivity")?View.GONE:View.VISIBLE);
        // For example, a measured width of 900 px gives a height of 400 px.
        if (width == 0) {
            final AppCompatImageView finalImageView = imageView;
            // Width is only known after layout; banner height follows a 2.25:1 ratio
            imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    width = finalImageView.getWidth();
                    finalImageView.getLayoutParams().height = (int) ((double) width / 2.25);
                    // Removing the listener makes the measurement run once. Returning true lets
                    // the current draw go ahead.
                    finalImageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });

        } else {
            imageView.getLayoutParams().height = (int) ((double) width / 2.25);
        }

            // The CustomTarget receives the decoded bitmap, and onResourceReady starts the second,
            // transformed request into imageView.
            Glide.with(holder.itemView.getContext())
                    .asBitmap().load(item.image).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                                   int width1=resource.getWidth();
                                   int height=resource.getHeight();
                            GlideApp.with(holder.itemView.getContext()).asBitmap()
                                    .load(resource)
                                    .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(
                                            (int) TypedValue
                                                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, holder.itemView.getContext().getResources().getDisplayMetrics()))))
                                    .into(imageView);
                        }

                        @Override
                        public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                        }
                    });


        // The topic name is set even when the label is hidden.
        tvTopicType.setText(item.recommend_name);

    }


}
