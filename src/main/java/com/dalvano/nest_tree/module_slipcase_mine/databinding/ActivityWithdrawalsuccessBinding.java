/*
 * Binds the activity_withdrawalsuccess layout, whose LinearLayout root must contain one required
 * view, tv_sure. inflate builds the view tree and bind checks for tv_sure, so an instance always
 * carries both the root and that view.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

public final class ActivityWithdrawalsuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRadiusTextView tvSure;

  private ActivityWithdrawalsuccessBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRadiusTextView tvSure) {
    this.rootView = rootView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent, when given, only supplies layout parameters. The view joins it in
    // the next step only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdrawalsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalsuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sure;
      CustomRadiusTextView tvSure = rootView.findViewById(id);
      // With one lookup the labeled block has a single exit: a null here jumps straight to the
      // exception, with id equal to R.id.tv_sure.
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityWithdrawalsuccessBinding((LinearLayout) rootView, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
