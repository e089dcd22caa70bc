/*
 * Wraps the fg_bookrules layout in a ViewBinding with one required child, a RecyclerView, under a
 * LinearLayout root. The inflate overloads build the layout and pass it to bind. bind returns a
 * binding when the RecyclerView is found and throws a NullPointerException naming its ID when it
 * is not.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_recovery.R;

public final class FgBookrulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerFather;

  /**
   * Private, so bind, after its null check, is the only way to create an instance.
   */
  private FgBookrulesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerFather) {
    this.rootView = rootView;
    this.recyclerFather = recyclerFather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgBookrulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgBookrulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens below, and only
    // when the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_bookrules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgBookrulesBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the missing view's ID.
    int id;
    missingId: {
      // With a single lookup, the exception, if thrown, can only name recycler_father.
      id = R.id.recycler_father;
      RecyclerView recyclerFather = (RecyclerView) rootView.findViewById(id);
      if (recyclerFather == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FgBookrulesBinding((LinearLayout) rootView, recyclerFather);
    }
    // Resolves the failing ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
