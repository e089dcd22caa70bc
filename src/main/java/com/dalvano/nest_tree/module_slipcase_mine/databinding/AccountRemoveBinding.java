/*
 * Holds typed references to the views of the account_remove layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind,
 * and bind can also be called directly on a tree that is already inflated. bind resolves every
 * required view, fails on the first missing one, and only then creates the instance. One field is
 * itself a binding made for an included section, and getRoot returns the top-level FrameLayout.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class AccountRemoveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built by passing the included layout's root to InputCodeBinding.bind, so it is a nested
   * binding rather than a plain view.
   */
  @NonNull
  public final InputCodeBinding lyInput;

  @NonNull
  public final LinearLayout lyText;

  @NonNull
  public final TextView tvConfirmText;

  private AccountRemoveBinding(@NonNull FrameLayout rootView, @NonNull InputCodeBinding lyInput,
      @NonNull LinearLayout lyText, @NonNull TextView tvConfirmText) {
    this.rootView = rootView;
    this.lyInput = lyInput;
    this.lyText = lyText;
    this.tvConfirmText = tvConfirmText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // to the root. Attaching is done by hand afterwards, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.account_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountRemoveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.lyInput;
      View lyInput = rootView.findViewById(id);
      if (lyInput == null) {
        break missingId;
      }
      // Runs before the lyText and tvConfirmText lookups, so an exception from the included
      // binding surfaces before either of them is checked.
      InputCodeBinding binding_lyInput = InputCodeBinding.bind(lyInput);

      id = R.id.lyText;
      LinearLayout lyText = rootView.findViewById(id);
      if (lyText == null) {
        break missingId;
      }

      id = R.id.tvConfirmText;
      TextView tvConfirmText = rootView.findViewById(id);
      if (tvConfirmText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new AccountRemoveBinding((FrameLayout) rootView, binding_lyInput, lyText,
          tvConfirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
