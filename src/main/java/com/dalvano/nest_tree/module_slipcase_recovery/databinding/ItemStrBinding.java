/*
 * Binds the item_str layout, whose RelativeLayout root holds a single TextView. inflate builds the
 * tree and bind looks up tv_str, returning a binding over the root and that view, or throwing a
 * NullPointerException naming the id when it is absent.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_recovery.R;

public final class ItemStrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStr;

  /**
   * Private; bind is the only caller, and it calls this only after it has found tvStr.
   */
  private ItemStrBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvStr) {
    this.rootView = rootView;
    this.tvStr = tvStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach the new view; when attachToParent is true it is added as the last
    // child of parent, and a null parent then fails.
    View root = inflater.inflate(R.layout.item_str, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.tv_str;
      TextView tvStr = rootView.findViewById(id);
      if (tvStr == null) {
        break missingId;
      }

      return new ItemStrBinding((RelativeLayout) rootView, tvStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
