/*
 * Wraps the activity_apply_book layout in a ViewBinding whose final fields hold four child views
 * found by ID. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing view to bind. Both paths end in bind, which looks up every child, throws if any is
 * absent, and otherwise builds the instance through the private constructor. The layout root must
 * be a LinearLayoutCompat, because bind casts it to that type.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.dalvano.nest_tree.widget_ui.edit.CountEditText;

public final class ActivityApplyBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CountEditText etInputContent;

  @NonNull
  public final RecyclerView rvApplyCause;

  @NonNull
  public final AppCompatTextView tvApplyCause;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Private, so bind is the only place instances are made, and every argument it passes has
   * already passed a null check.
   */
  private ActivityApplyBookBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CountEditText etInputContent, @NonNull RecyclerView rvApplyCause,
      @NonNull AppCompatTextView tvApplyCause, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.rvApplyCause = rvApplyCause;
    this.tvApplyCause = tvApplyCause;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to the flag below, never done by the inflater.
    View root = inflater.inflate(R.layout.activity_apply_book, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyBookBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.etInputContent;
      CountEditText etInputContent = (CountEditText) rootView.findViewById(id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.rvApplyCause;
      RecyclerView rvApplyCause = (RecyclerView) rootView.findViewById(id);
      if (rvApplyCause == null) {
        break missingId;
      }

      id = R.id.tvApplyCause;
      AppCompatTextView tvApplyCause = (AppCompatTextView) rootView.findViewById(id);
      if (tvApplyCause == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = (AppCompatTextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityApplyBookBinding((LinearLayoutCompat) rootView, etInputContent,
          rvApplyCause, tvApplyCause, tvSubmit);
    }
    // Turns the failing ID into its full resource name for the message; for example, if the first
    // three lookups succeed and tvSubmit is absent, id still holds R.id.tvSubmit when control
    // arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
