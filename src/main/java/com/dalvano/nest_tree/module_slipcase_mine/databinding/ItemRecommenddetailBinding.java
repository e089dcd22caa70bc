/*
 * Gives typed access to the item_recommenddetail layout, a RelativeLayout root with a card, an
 * image and five text views. inflate creates the tree and hands it to bind. bind looks up each
 * child in turn and returns a binding only when all are present; otherwise it throws naming the
 * absent ID. The root is exposed both through getRoot and as rl.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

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

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ItemRecommenddetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  /**
   * The root itself, assigned in bind from the incoming view rather than found by ID.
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

  private ItemRecommenddetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull RelativeLayout rl, @NonNull TextView tvAuthorName,
      @NonNull TextView tvBookName, @NonNull TextView tvDiscountPrice, @NonNull TextView tvIntro,
      @NonNull TextView tvPrice) {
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
  public static ItemRecommenddetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommenddetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated item, not the parent, as the returned view. When attachToParent is
    // true, the item is then added explicitly.
    View root = inflater.inflate(R.layout.item_recommenddetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommenddetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a break leaves the failing ID ready
      // for the error message.
      id = R.id.card;
      CardView card = (CardView) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Placed between the image and author lookups without touching id. If it throws, the
      // exception is a ClassCastException and no view name is reported.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv_author_name;
      TextView tvAuthorName = (TextView) rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = (TextView) rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = (TextView) rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      // Camel-cased ID, unlike the surrounding underscore IDs. The layout must use exactly this
      // name for the lookup to succeed.
      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Argument order follows the constructor: root, card, image, rl, then the text views.
      // Several TextView parameters sit next to each other, so a swap would still compile.
      return new ItemRecommenddetailBinding((RelativeLayout) rootView, card, image, rl,
          tvAuthorName, tvBookName, tvDiscountPrice, tvIntro, tvPrice);
    }
    // Example: with card and image found but tv_author_name missing, id is R.id.tv_author_name and
    // the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
