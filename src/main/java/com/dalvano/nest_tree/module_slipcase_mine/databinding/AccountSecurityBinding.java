/*
 * Gives typed access to the two menu rows of the account_security layout, which sit under a
 * LinearLayout root. Inflation goes through the three-argument inflate, which defers to bind. bind
 * checks both rows and either returns a new instance or throws with the name of the absent id.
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
import com.dalvano.nest_tree.widget_ui.CustomMeun;

public final class AccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMeun accountBindItem;

  @NonNull
  public final CustomMeun accountRemoveItem;

  private AccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMeun accountBindItem, @NonNull CustomMeun accountRemoveItem) {
    this.rootView = rootView;
    this.accountBindItem = accountBindItem;
    this.accountRemoveItem = accountRemoveItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only if asked; attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSecurityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.accountBindItem;
      CustomMeun accountBindItem = rootView.findViewById(id);
      if (accountBindItem == null) {
        break missingId;
      }

      // Checked after accountBindItem, so when both rows are absent the error names
      // accountBindItem.
      id = R.id.accountRemoveItem;
      CustomMeun accountRemoveItem = rootView.findViewById(id);
      if (accountRemoveItem == null) {
        break missingId;
      }

      return new AccountSecurityBinding((LinearLayout) rootView, accountBindItem,
          accountRemoveItem);
    }
    // Reached only through a break. id still holds the lookup that failed, and getResourceName
    // turns it into the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
