/*
 * Binds the act_search_list layout: a RelativeLayout root, an included section wrapped in its own
 * nested binding, and one text view. inflate builds the tree and hands it to bind. bind finds the
 * include by id, wraps it with CommonRecyclerLayoutBinding.bind, and then looks up the text view.
 * The first id that resolves to null is reported in a NullPointerException.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.databinding.CommonRecyclerLayoutBinding;
import com.dalvano.nest_tree.module_slipcase_add_note.R;

public final class ActSearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view. The included layout's own children are reached through its
   * fields.
   */
  @NonNull
  public final CommonRecyclerLayoutBinding includeNoteSearchHistory;

  @NonNull
  public final AppCompatTextView tvCreateManually;

  private ActSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonRecyclerLayoutBinding includeNoteSearchHistory,
      @NonNull AppCompatTextView tvCreateManually) {
    this.rootView = rootView;
    this.includeNoteSearchHistory = includeNoteSearchHistory;
    this.tvCreateManually = tvCreateManually;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the root is added
    // afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.act_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchListBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so the throw names whichever required view was absent.
    int id;
    missingId: {
      id = R.id.include_note_search_history;
      // Found by the include tag's id, which is why it is typed as a plain View before it is
      // wrapped.
      View includeNoteSearchHistory = rootView.findViewById(id);
      if (includeNoteSearchHistory == null) {
        break missingId;
      }
      // Binding the include happens before tv_create_manually is checked, so whatever this nested
      // bind does with the included children takes place first.
      CommonRecyclerLayoutBinding binding_includeNoteSearchHistory = CommonRecyclerLayoutBinding.bind(includeNoteSearchHistory);

      id = R.id.tv_create_manually;
      AppCompatTextView tvCreateManually = rootView.findViewById(id);
      if (tvCreateManually == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActSearchListBinding((RelativeLayout) rootView,
          binding_includeNoteSearchHistory, tvCreateManually);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
