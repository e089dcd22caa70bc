/*
 * Binds the in_nulldata layout, whose root is a LinearLayout, into an object holding that root and
 * three looked-up children. Both inflate methods end in bind, which checks img_empty, tv_go and
 * tv_hint in that order and throws on the first one that is missing.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class InNulldataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvHint;

  private InNulldataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout linEmpty, @NonNull TextView tvGo, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.linEmpty = linEmpty;
    this.tvGo = tvGo;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InNulldataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InNulldataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from that
    // container, while the addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.in_nulldata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InNulldataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If img_empty is missing, the message names img_empty even when tv_go is missing too,
      // because the first failed lookup leaves the block.
      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      // linEmpty is not looked up: it is the root itself cast to LinearLayout, so the linEmpty
      // field and getRoot return the same object, and no id is set for it.
      LinearLayout linEmpty = (LinearLayout) rootView;

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new InNulldataBinding((LinearLayout) rootView, imgEmpty, linEmpty, tvGo, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
