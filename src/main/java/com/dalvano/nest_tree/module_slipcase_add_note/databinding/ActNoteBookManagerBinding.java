/*
 * Gives typed access to the act_note_book_manager layout: one included sub-layout, wrapped in its
 * own binding, and a text view. inflate expands the layout and hands the root to bind. bind checks
 * the include, binds it, then checks the text view, and throws naming the first id it cannot find.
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

public final class ActNoteBookManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding object rather than a view; the included layout's widgets are reached
   * through it.
   */
  @NonNull
  public final CommonRecyclerLayoutBinding includeNoteBookManager;

  @NonNull
  public final AppCompatTextView tvDeleteNums;

  private ActNoteBookManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonRecyclerLayoutBinding includeNoteBookManager,
      @NonNull AppCompatTextView tvDeleteNums) {
    this.rootView = rootView;
    this.includeNoteBookManager = includeNoteBookManager;
    this.tvDeleteNums = tvDeleteNums;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNoteBookManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoteBookManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_note_book_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoteBookManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.include_note_book_manager;
      // Found as a plain View because only the nested binding built from it is kept, not the view
      // itself.
      View includeNoteBookManager = rootView.findViewById(id);
      if (includeNoteBookManager == null) {
        break missingId;
      }
      // Bound before tv_delete_nums is searched, so any exception from the nested bind surfaces
      // before a missing text view would be reported.
      CommonRecyclerLayoutBinding binding_includeNoteBookManager = CommonRecyclerLayoutBinding.bind(includeNoteBookManager);

      id = R.id.tv_delete_nums;
      AppCompatTextView tvDeleteNums = rootView.findViewById(id);
      if (tvDeleteNums == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after
      // both lookups succeed.
      return new ActNoteBookManagerBinding((RelativeLayout) rootView,
          binding_includeNoteBookManager, tvDeleteNums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a lookup returned null; id then holds the id of that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
