// Stand-in for BigImageViewPager cc.shinichi.library (not served): full-screen preview of one image,
// loaded with Glide; a tap closes it. Needs a manifest entry.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.bumptech.glide.Glide;

import cc.shinichi.library.view.photoview.PhotoView;

public class ImagePreviewActivity extends Activity {

    public static final String EXTRA_IMAGE = "cc.shinichi.library.image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoView photoView = new PhotoView(this);
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setOnClickListener(v -> finish());
        setContentView(photoView);
        String image = getIntent().getStringExtra(EXTRA_IMAGE);
        if (image != null) {
            Glide.with(this).load(image).into(photoView);
        }
    }
}
