/*
 * Holds the views of one banner page, looking up the rounded image view once when the holder is
 * created so each bind reuses it.
 */
package com.melvetix.shuke.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.shuke.R;
import com.melvetix.shuke.view.RadiuImageView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public RadiuImageView imageView;

    public ImageHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.img_bannner);

    }
}
