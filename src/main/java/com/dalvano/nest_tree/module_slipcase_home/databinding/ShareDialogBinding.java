/*
 * Binds the share_dialog layout, a LinearLayout showing a book name, an author name and a
 * CustomRadiusTextView share button, to typed fields. inflate builds the view and hands it to
 * bind. bind fetches the three children in order and returns a binding only when every one is
 * found; otherwise it throws a NullPointerException naming the missing id.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final CustomRadiusTextView tvShare;

  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAuthorName,
      @NonNull TextView tvBookName, @NonNull CustomRadiusTextView tvShare) {
    this.rootView = rootView;
    this.tvAuthorName = tvAuthorName;
    this.tvBookName = tvBookName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so when a lookup fails the break leaves id holding the
    // missing view's id for the error message. For example, with tv_author_name present but
    // tv_book_name absent, the message names tv_book_name.
    missingId: {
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

      id = R.id.tv_share;
      CustomRadiusTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      return new ShareDialogBinding((LinearLayout) rootView, tvAuthorName, tvBookName, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
