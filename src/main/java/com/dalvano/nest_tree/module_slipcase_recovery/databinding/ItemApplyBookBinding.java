/*
 * Gives typed access to the item_apply_book layout, whose LinearLayoutCompat root contains one
 * AppCompatCheckBox. inflate builds the layout and passes it to bind. bind can also be called on a
 * view inflated elsewhere, and in both paths the check box must be present or a
 * NullPointerException is thrown.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_recovery.R;

public final class ItemApplyBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by the id cbCause; it is the widget inside the tree, so reading or setting its checked
   * state acts on the displayed view.
   */
  @NonNull
  public final AppCompatCheckBox cbCause;

  private ItemApplyBookBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbCause) {
    this.rootView = rootView;
    this.cbCause = cbCause;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.cbCause;
      AppCompatCheckBox cbCause = rootView.findViewById(id);
      if (cbCause == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new ItemApplyBookBinding((LinearLayoutCompat) rootView, cbCause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
