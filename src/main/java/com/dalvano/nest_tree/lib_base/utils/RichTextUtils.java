/*
 * Parses the HTML into spanned text and sets it on the TextView at once, with an empty placeholder
 * drawable for every image. Glide then loads each image asynchronously. When one arrives, it is
 * sized to the view's content width and stored in its placeholder, and the text is set again so
 * the layout makes room for it. Requests are tied to the given activity's lifecycle.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows HTML (an article body) in a TextView, with working links; images in it are loaded through
 * Glide and scaled to the view's width.
 */
public final class RichTextUtils {

    private RichTextUtils() {
    }

    public static void setRichText(final TextView textView, String html, final Activity activity) {
        Html.ImageGetter imageGetter = source -> {
            final UrlDrawable holder = new UrlDrawable();
            Glide.with(activity).load(source).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Content width excludes padding. If the view has not been laid out yet (width
                    // 0 or less), the image keeps its own width.
                    int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    int intrinsicWidth = Math.max(resource.getIntrinsicWidth(), 1);
                    if (width <= 0) {
                        width = intrinsicWidth;
                    }
                    // Height keeps the aspect ratio: a 400×300 image in a 200px-wide view becomes
                    // 200×150. Intrinsic width is at least 1, so an image reporting no width does
                    // not divide by zero.
                    int height = resource.getIntrinsicHeight() * width / intrinsicWidth;
                    resource.setBounds(0, 0, width, height);
                    holder.drawable = resource;
                    // The holder's bounds are what the text layout measures; the inner drawable's
                    // bounds are what gets drawn.
                    holder.setBounds(0, 0, width, height);
                    // Setting the text again makes the TextView measure the image's new size.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return holder;
        };
        // A null html is treated as empty text.
        textView.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Stands in the text for an image until it has loaded, then draws it.
     */
    private static final class UrlDrawable extends Drawable {

        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable android.graphics.ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
