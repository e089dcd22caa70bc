/*
 * Binds the ad_book_info layout, a LinearLayout holding a cover image and four text views for
 * author, name, press and publication date. inflate creates the tree and passes it to bind, which
 * looks up each child by ID. bind returns a holder whose public final fields give callers direct
 * access to those views. If any child is absent, binding stops with an exception that names its
 * ID.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;

public final class AdBookInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBookConver;

  @NonNull
  public final AppCompatTextView tvBookAuthor;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvBookPress;

  @NonNull
  public final AppCompatTextView tvBookPubDate;

  private AdBookInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBookConver, @NonNull AppCompatTextView tvBookAuthor,
      @NonNull AppCompatTextView tvBookName, @NonNull AppCompatTextView tvBookPress,
      @NonNull AppCompatTextView tvBookPubDate) {
    this.rootView = rootView;
    this.ivBookConver = ivBookConver;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookPubDate = tvBookPubDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent only as the source of layout parameters, and the manual
    // addView below does the attaching; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.ad_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBookInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so when the labeled block is left early the code
    // after it knows which view was missing.
    int id;
    // Lookups run in field order and each break skips the return; for a layout lacking both
    // tv_book_name and tv_book_press, the loop exits at tv_book_name and only that ID is reported.
    missingId: {
      id = R.id.iv_book_conver;
      AppCompatImageView ivBookConver = rootView.findViewById(id);
      if (ivBookConver == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      AppCompatTextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_press;
      AppCompatTextView tvBookPress = rootView.findViewById(id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tv_book_pub_date;
      AppCompatTextView tvBookPubDate = rootView.findViewById(id);
      if (tvBookPubDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another class throws
      // ClassCastException here instead of returning a holder.
      return new AdBookInfoBinding((LinearLayout) rootView, ivBookConver, tvBookAuthor, tvBookName,
          tvBookPress, tvBookPubDate);
    }
    // getResourceName turns the numeric ID into its full resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
