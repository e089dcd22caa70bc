/*
 * Binds the choice_dialog layout, a LinearLayout root holding two images, eight text views and
 * three CustomRadiusTextView views, to one holder. inflate creates the tree and hands the root to
 * bind. bind looks up the twelve children one by one in a fixed order and stops at the first
 * missing ID with a NullPointerException naming it. When every lookup succeeds it passes all
 * references to the private constructor, so callers read fields such as imgClose or tvDetermine
 * directly.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

/**
 * 文件 : ChoiceDialogBinding.java
 * 资源 : com.dalvano.nest_tree.module_slipcase_home.databinding
 * 功能 : binding工具类
 */
public final class ChoiceDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgImage;

    @NonNull
    public final TextView tvAuthorName;

    @NonNull
    public final TextView tvBookCurrency;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final CustomRadiusTextView tvDetermine;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvMuchDiscount;

    @NonNull
    public final CustomRadiusTextView tvNameCommonly;

    @NonNull
    public final CustomRadiusTextView tvNameGood;

    @NonNull
    public final CustomRadiusTextView tvNameNew;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private, so instances come only from bind. Because bind returns only after every lookup
     * succeeded, each field is non-null whenever a caller holds a ChoiceDialogBinding.
     */
    private ChoiceDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull ImageView imgImage, @NonNull TextView tvAuthorName,
            @NonNull TextView tvBookCurrency, @NonNull TextView tvBookName,
            @NonNull CustomRadiusTextView tvDetermine, @NonNull TextView tvDiscountPrice,
            @NonNull TextView tvMuchDiscount, @NonNull CustomRadiusTextView tvNameCommonly,
            @NonNull CustomRadiusTextView tvNameGood, @NonNull CustomRadiusTextView tvNameNew,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgImage = imgImage;
        this.tvAuthorName = tvAuthorName;
        this.tvBookCurrency = tvBookCurrency;
        this.tvBookName = tvBookName;
        this.tvDetermine = tvDetermine;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvMuchDiscount = tvMuchDiscount;
        this.tvNameCommonly = tvNameCommonly;
        this.tvNameGood = tvNameGood;
        this.tvNameNew = tvNameNew;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent. The
        // separate addView attaches it only on request and needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.choice_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoiceDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, and the first null breaks out of this block with
        // id on that view. For example, if img_close is found but img_image is not, the break
        // comes right after the img_image lookup. The message then names img_image, and the later
        // ten IDs are never searched.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_image;
            ImageView imgImage = rootView.findViewById(id);
            if (imgImage == null) {
                break missingId;
            }

            id = R.id.tv_author_name;
            TextView tvAuthorName = rootView.findViewById(id);
            if (tvAuthorName == null) {
                break missingId;
            }

            id = R.id.tv_book_currency;
            TextView tvBookCurrency = rootView.findViewById(id);
            if (tvBookCurrency == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            TextView tvBookName = rootView.findViewById(id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tv_determine;
            // findViewById's generic result is cast to the declared type on assignment. The
            // element with ID tv_determine must therefore be a CustomRadiusTextView or a subclass,
            // or a ClassCastException is thrown here rather than the NullPointerException below.
            // The same holds for the three tv_name_ lookups.
            CustomRadiusTextView tvDetermine = rootView.findViewById(id);
            if (tvDetermine == null) {
                break missingId;
            }

            id = R.id.tv_discount_price;
            TextView tvDiscountPrice = rootView.findViewById(id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tv_much_discount;
            TextView tvMuchDiscount = rootView.findViewById(id);
            if (tvMuchDiscount == null) {
                break missingId;
            }

            id = R.id.tv_name_commonly;
            CustomRadiusTextView tvNameCommonly = rootView.findViewById(id);
            if (tvNameCommonly == null) {
                break missingId;
            }

            id = R.id.tv_name_good;
            CustomRadiusTextView tvNameGood = rootView.findViewById(id);
            if (tvNameGood == null) {
                break missingId;
            }

            id = R.id.tv_name_new;
            CustomRadiusTextView tvNameNew = rootView.findViewById(id);
            if (tvNameNew == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // The root cast runs only after all twelve lookups succeed, so missing children are
            // reported before a root that is not a LinearLayout is.
            return new ChoiceDialogBinding((LinearLayout) rootView, imgClose, imgImage, tvAuthorName,
                    tvBookCurrency, tvBookName, tvDetermine, tvDiscountPrice, tvMuchDiscount,
                    tvNameCommonly, tvNameGood, tvNameNew, tvPrice);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
