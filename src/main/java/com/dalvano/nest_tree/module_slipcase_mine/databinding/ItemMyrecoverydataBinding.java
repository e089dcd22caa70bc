/*
 * Gives typed access to the item_myrecoverydata layout, a RelativeLayout root with a card, an
 * image and three text views. inflate creates the tree and delegates to bind. bind checks the five
 * required children in a fixed order and throws on the first one absent.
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

public final class ItemMyrecoverydataBinding implements ViewBinding {
  /**
   * Root of the item. It is only reachable through getRoot, and bind casts the incoming view to
   * RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvIsbn;

  @NonNull
  public final TextView tvPrice;

  /**
   * Called only from bind, so every field is a view that was found in the same tree.
   */
  private ItemMyrecoverydataBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageView imgImage, @NonNull TextView tvBookName, @NonNull TextView tvIsbn,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.card = card;
    this.imgImage = imgImage;
    this.tvBookName = tvBookName;
    this.tvIsbn = tvIsbn;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyrecoverydataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyrecoverydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item itself. The parent, when given, still
    // supplies the layout params used during inflation.
    View root = inflater.inflate(R.layout.item_myrecoverydata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyrecoverydataBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked card first and tvPrice last. When several are absent, the error therefore
    // names the earliest in that order.
    missingId: {
      id = R.id.card;
      CardView card = (CardView) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_image;
      ImageView imgImage = (ImageView) rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_isbn;
      TextView tvIsbn = (TextView) rootView.findViewById(id);
      if (tvIsbn == null) {
        break missingId;
      }

      // This ID is camel-cased, unlike the underscore names before it. A change to the layout ID
      // must be matched here.
      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast again here. A non-RelativeLayout root passes all the lookups above and
      // fails only at this point.
      return new ItemMyrecoverydataBinding((RelativeLayout) rootView, card, imgImage, tvBookName,
          tvIsbn, tvPrice);
    }
    // id still holds the lookup that failed, so the message names that view rather than the last
    // one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
