/*
 * Wraps the item_datetime layout, a LinearLayout root holding a TextView with ID tv_date, in a
 * binding object that callers get through inflate or bind.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ItemDatetimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvDate;

  private ItemDatetimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.lin = lin;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root for that container without adding it;
    // addView below adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatetimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // lin is the root view itself cast to LinearLayout, so the lin field and getRoot return one
      // object; the cast fails with ClassCastException for any other root type.
      LinearLayout lin = (LinearLayout) rootView;

      // tv_date is the only ID looked up, so the exception after the block can only name tv_date.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemDatetimeBinding((LinearLayout) rootView, lin, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
