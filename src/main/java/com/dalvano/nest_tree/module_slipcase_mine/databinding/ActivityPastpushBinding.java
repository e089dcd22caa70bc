/*
 * Wraps the activity_pastpush layout, whose root is a LinearLayout holding a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and passes its root to bind. bind finds both views
 * by id, checks each for null, casts them and stores them in final fields. A missing id raises
 * NullPointerException that names it.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPastpushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerPastpush;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  private ActivityPastpushBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPastpush, @NonNull SmartRefreshLayout smartrefresh) {
    this.rootView = rootView;
    this.recyclerPastpush = recyclerPastpush;
    this.smartrefresh = smartrefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPastpushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastpushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. If attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_pastpush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPastpushBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // recycler_pastpush is checked before smartrefresh, so if both are absent the message names
      // recycler_pastpush.
      id = R.id.recycler_pastpush;
      RecyclerView recyclerPastpush = (RecyclerView) rootView.findViewById(id);
      if (recyclerPastpush == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      SmartRefreshLayout smartrefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartrefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPastpushBinding((LinearLayout) rootView, recyclerPastpush, smartrefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
