/*
 * Every public method ends in loadImage, which builds one Glide request and starts it into the
 * ImageView. It adds an optional placeholder and error image, then a transform chosen from circle,
 * rounded corners or plain centre crop. Requests go through GlideApp.with(context), so their
 * lifetime follows that context.
 */
package com.dalvano.nest_tree.lib_base.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads an image URL into an ImageView: optionally centre-cropped, and cut to a circle or given
 * rounded corners.
 */
public final class GlideUtil {

    private GlideUtil() {
    }

    /**
     * @param placeholder  drawable shown while loading and on error; 0 for none
     * @param centerCrop   crop the image to fill the view
     * @param circle       cut the image to a circle (radiusDp is then ignored)
     * @param radiusDp     corner radius in dp; 0 for square corners
     */
    public static void loadImage(Context context, String url, int placeholder, boolean centerCrop,
                                 boolean circle, int radiusDp, ImageView imageView) {
        RequestBuilder<Drawable> request = GlideApp.with(context).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (circle) {
            // Circle takes precedence over radiusDp. Transforms apply in the order given, so
            // centre crop fills the view before the circle is cut.
            request = centerCrop ? request.transform(new CenterCrop(), new CircleCrop()) : request.transform(new CircleCrop());
        } else if (radiusDp > 0) {
            // The radius is converted to px with rounding: 8dp at density 3 gives 24px corners.
            RoundedCorners corners = new RoundedCorners(dp2px(context, radiusDp));
            request = centerCrop ? request.transform(new CenterCrop(), corners) : request.transform(corners);
        } else if (centerCrop) {
            request = request.transform(new CenterCrop());
        }
        request.into(imageView);
    }

    /**
     * The same as {@link #loadImage}.
     */
    public static void loadRoundedImage(Context context, String url, int placeholder, boolean centerCrop,
                                        boolean circle, int radiusDp, ImageView imageView) {
        loadImage(context, url, placeholder, centerCrop, circle, radiusDp, imageView);
    }

    /**
     * Centre-cropped with {@code radiusDp} rounded corners.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radiusDp) {
        loadImage(context, url, 0, true, false, radiusDp, imageView);
    }

    /**
     * The same as {@link #loadRoundedImage(Context, String, ImageView, int)}.
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radiusDp) {
        loadRoundedImage(context, url, imageView, radiusDp);
    }

    /**
     * Same rounding as PixelUtils.dp2px.
     */
    private static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
