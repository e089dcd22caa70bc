/*
 * Binds the ad_slipcase_collage layout, whose root is a RelativeLayout holding a card, an image
 * and five text views. inflate creates the tree and calls bind, which looks up each child by ID in
 * a fixed order. It stops at the first one missing and throws a NullPointerException with that
 * ID's resource name. When every lookup succeeds it builds the holder with all references final,
 * so callers read the public fields directly instead of searching the tree again.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;

/**
 * 文件 : AdSlipcaseCollageBinding.java
 * 资源 : com.dalvano.nest_tree.module_slipcase_home.databinding
 * 功能 : binding工具类
 */
public final class AdSlipcaseCollageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    /**
     * Holds the same object that getRoot() returns, so a change made through either field affects
     * one view.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView tvAuthorName;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvPrice;

    private AdSlipcaseCollageBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
            @NonNull ImageView image, @NonNull RelativeLayout rl, @NonNull TextView tvAuthorName,
            @NonNull TextView tvBookName, @NonNull TextView tvDiscountPrice,
            @NonNull TextView tvIntro, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.rl = rl;
        this.tvAuthorName = tvAuthorName;
        this.tvBookName = tvBookName;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvIntro = tvIntro;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdSlipcaseCollageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdSlipcaseCollageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root layout params from parent
        // without adding it. The addView that follows is the only place the view is attached, and
        // it needs parent to be non-null.
        View root = inflater.inflate(R.layout.ad_slipcase_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdSlipcaseCollageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and the first null breaks out with id left on the failed
        // ID. For example, with card and image present but tv_book_name absent, the break happens
        // at tv_book_name, and tv_discount_price, tv_intro and tvPrice are never searched.
        missingId: {
            id = R.id.card;
            CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // The root layout itself serves as "rl"
            RelativeLayout rl = (RelativeLayout) rootView;

            id = R.id.tv_author_name;
            TextView tvAuthorName = rootView.findViewById(id);
            if (tvAuthorName == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            TextView tvBookName = rootView.findViewById(id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tv_discount_price;
            TextView tvDiscountPrice = rootView.findViewById(id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = rootView.findViewById(id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // The cast for rl, made right after card and image are found, already throws
            // ClassCastException for any root that is not a RelativeLayout. So by this point the
            // cast cannot fail.
            return new AdSlipcaseCollageBinding((RelativeLayout) rootView, card, image, rl,
                    tvAuthorName, tvBookName, tvDiscountPrice, tvIntro, tvPrice);
        }
        // getResourceName turns the id left by the break into the package:type/entry form used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
