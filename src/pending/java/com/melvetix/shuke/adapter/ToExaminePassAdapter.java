/*
 * Binds the books of a recovery order to rows showing condition, title, ISBN, price and a rounded
 * cover, and shows at most three rows. getItemCount reads the list passed to the constructor, held
 * in the data field, while convert fills each row and registers rl and the cover image as child
 * click targets. The cover goes into the same ImageView twice: once through GlideUtil, and once
 * through Glide directly as the view's background.
 */
package com.melvetix.shuke.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.RecoveryOrderDetailBookBean;
import com.melvetix.shuke.utils.GlideRoundTransform;
import com.melvetix.shuke.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ToExaminePassAdapter extends BaseQuickAdapter<RecoveryOrderDetailBookBean, BaseViewHolder> {
    /**
     * The constructor replaces this with the caller's list reference, so the cap follows later
     * changes to that list.
     */
    private List<RecoveryOrderDetailBookBean> data  = new ArrayList<>();

    @Override
    public int getItemCount() {
        // With 5 books the count is 3; with 2 books the base adapter's count is returned
        // unchanged.
        if(data.size() > 3){
            return 3;
        }
        return super.getItemCount();
    }

    public ToExaminePassAdapter(List<RecoveryOrderDetailBookBean> data) {
        super(R.layout.item_recovery, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecoveryOrderDetailBookBean bean) {

        TextView textView = baseViewHolder.getView(R.id.tv_type);
        // Made visible on every bind; type codes 1 to 4 pick a condition string, and any other
        // code leaves the text unchanged.
        textView.setVisibility(View.VISIBLE);

        if(bean.getType() == 1){
            textView.setText("品相："+ mContext.getString(R.string.newAll));
        }else if(bean.getType() == 2){
            textView.setText("品相："+ mContext.getString(R.string.good));
        }else if(bean.getType() == 3){
            textView.setText("品相："+ mContext.getString(R.string.commonly));
        }else if(bean.getType() == 4){
            textView.setText("品相："+ mContext.getString(R.string.unqualified));
        }

        baseViewHolder.setText(R.id.tv_book_name,bean.getBook_name());
        baseViewHolder.setText(R.id.tv_isbn,"ISBN："+bean.getIsbn());
        baseViewHolder.setText(R.id.tv_price,"￥"+bean.getRecovery_price());

        //圆角
        int radius = 4;
        // Passes corner radius 4 to GlideUtil along with the other fixed flags.
        GlideUtil.loadImgCircularOrRoundedCorners(mContext,bean.getImage(),0,true,false,radius,
                (ImageView) baseViewHolder.getView(R.id.img_image));


        /**圆角加载方式二*/
       final ImageView img_image =baseViewHolder.getView(R.id.img_image);
        // These options turn disk caching off, but the builder's later diskCacheStrategy(ALL) call
        // comes after them and takes effect.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(radius));

        Glide.with(mContext)
                .load(bean.getImage())
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The loaded drawable is set as the background, not as the image source
                        // that GlideUtil sets.
                        img_image.setBackground(resource);
                    }
                });

        // Taps on the row container or the cover reach the adapter's child click listener.
        baseViewHolder.addOnClickListener(R.id.rl);
        baseViewHolder.addOnClickListener(R.id.img_image);

    }
}
