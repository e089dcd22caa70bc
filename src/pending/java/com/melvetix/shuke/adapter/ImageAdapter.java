/*
 * Supplies banner pages: onCreateHolder inflates banner_image_title into an ImageHolder, and
 * onBindView loads each BannerUrl's image into that holder's image view with Glide.
 */
package com.melvetix.shuke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.BannerUrl;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerUrl, ImageHolder> {
    private Context mContext;
    /**
     * Glide is bound to this constructor context for every page load, not to the parent view's
     * context.
     */
    public ImageAdapter( Context context, List<BannerUrl> datas) {
        super(datas);
        mContext=context;
    }

    //创建ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the banner's RecyclerView, which adds item views
        // itself.
        ImageHolder holder = new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
        return holder;
    }

    @Override
    public void onBindView(ImageHolder holder, BannerUrl data, int position, int size) {
        Glide.with(mContext).load(data.getImage()).into(holder.imageView);

    }
}
