/*
 * Binds the book item layout R.layout.ad_common_slipcase_book to typed fields. inflate builds the
 * tree and calls bind, which looks up six child ids in order and throws a NullPointerException
 * naming the first absent one. The root itself is never looked up: it is cast once and stored
 * twice, as rootView and as rlBookContainer.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;

public final class AdCommonSlipcaseBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBookCover;

  /**
   * The same object as the view returned by getRoot(), not a child of it, so changes made through
   * either reference affect one view.
   */
  @NonNull
  public final RelativeLayout rlBookContainer;

  @NonNull
  public final AppCompatTextView tvBookAuthor;

  @NonNull
  public final AppCompatTextView tvBookContent;

  @NonNull
  public final AppCompatTextView tvBookHistoryPrice;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvBookPrice;

  private AdCommonSlipcaseBookBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBookCover, @NonNull RelativeLayout rlBookContainer,
      @NonNull AppCompatTextView tvBookAuthor, @NonNull AppCompatTextView tvBookContent,
      @NonNull AppCompatTextView tvBookHistoryPrice, @NonNull AppCompatTextView tvBookName,
      @NonNull AppCompatTextView tvBookPrice) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.rlBookContainer = rlBookContainer;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookContent = tvBookContent;
    this.tvBookHistoryPrice = tvBookHistoryPrice;
    this.tvBookName = tvBookName;
    this.tvBookPrice = tvBookPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCommonSlipcaseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCommonSlipcaseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_common_slipcase_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCommonSlipcaseBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_book_cover;
      AppCompatImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      // No findViewById and no null check here: the container is the root itself, so it is present
      // whenever rootView is. Only the cast can fail, with a ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout rlBookContainer = (RelativeLayout) rootView;

      id = R.id.tv_book_author;
      AppCompatTextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_content;
      AppCompatTextView tvBookContent = rootView.findViewById(id);
      if (tvBookContent == null) {
        break missingId;
      }

      id = R.id.tv_book_history_price;
      AppCompatTextView tvBookHistoryPrice = rootView.findViewById(id);
      if (tvBookHistoryPrice == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_price;
      AppCompatTextView tvBookPrice = rootView.findViewById(id);
      if (tvBookPrice == null) {
        break missingId;
      }

      // The first two arguments are the same cast root, so rootView and rlBookContainer end up
      // referring to one view.
      return new AdCommonSlipcaseBookBinding((RelativeLayout) rootView, ivBookCover,
          rlBookContainer, tvBookAuthor, tvBookContent, tvBookHistoryPrice, tvBookName,
          tvBookPrice);
    }
    // Reached only through a break; id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
