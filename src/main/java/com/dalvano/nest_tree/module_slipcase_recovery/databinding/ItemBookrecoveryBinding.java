/*
 * Binds the item_bookrecovery layout, a RelativeLayout root with three ImageViews, a nested
 * RelativeLayout and four TextViews. Construction goes inflate, then bind, then the private
 * constructor: bind checks the eight children one at a time in field order and builds the binding
 * only when all are found. Every field is final and public, so holders of this binding share the
 * same view objects as the tree they came from.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_recovery.R;

public final class ItemBookrecoveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ImageView imgIsEdit;

  /**
   * A container inside the root; tv_ISBN is looked up from the root, not from this field, so it
   * need not sit inside rl_ISBN for binding to succeed.
   */
  @NonNull
  public final RelativeLayout rlISBN;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvISBN;

  @NonNull
  public final TextView tvPrice;

  private ItemBookrecoveryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgImage, @NonNull ImageView imgIsEdit, @NonNull RelativeLayout rlISBN,
      @NonNull TextView tvAuthorName, @NonNull TextView tvBookName, @NonNull TextView tvISBN,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgImage = imgImage;
    this.imgIsEdit = imgIsEdit;
    this.rlISBN = rlISBN;
    this.tvAuthorName = tvAuthorName;
    this.tvBookName = tvBookName;
    this.tvISBN = tvISBN;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookrecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; it simply delegates to the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookrecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching is left to the flag, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.item_bookrecovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookrecoveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in "id".
    int id;
    // Worked case: a layout missing only tvPrice runs seven successful searches, then breaks with
    // id equal to R.id.tvPrice, and no binding is built.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_image;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.img_isEdit;
      ImageView imgIsEdit = rootView.findViewById(id);
      if (imgIsEdit == null) {
        break missingId;
      }

      id = R.id.rl_ISBN;
      RelativeLayout rlISBN = rootView.findViewById(id);
      if (rlISBN == null) {
        break missingId;
      }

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

      id = R.id.tv_ISBN;
      TextView tvISBN = rootView.findViewById(id);
      if (tvISBN == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemBookrecoveryBinding((RelativeLayout) rootView, imgDelete, imgImage, imgIsEdit,
          rlISBN, tvAuthorName, tvBookName, tvISBN, tvPrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry string, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
