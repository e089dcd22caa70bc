/*
 * Binds the fg_slipcase_note layout: a LinearLayoutCompat root holding an included recycler layout
 * and a TitleBar. inflate parses the layout and passes its root to bind. bind resolves each
 * required view by id, wraps the included one in its own binding, and throws with the first id it
 * cannot find.
 */
package com.dalvano.nest_tree.module_slipcase_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.databinding.CommonRecyclerLayoutBinding;
import com.dalvano.nest_tree.module_slipcase_note.R;
import com.hjq.bar.TitleBar;

public final class FgSlipcaseNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonRecyclerLayoutBinding includeSlipcaseNote;

  @NonNull
  public final TitleBar titleBar;

  private FgSlipcaseNoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonRecyclerLayoutBinding includeSlipcaseNote, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.includeSlipcaseNote = includeSlipcaseNote;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSlipcaseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSlipcaseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the root is added only once, by the check below. A null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fg_slipcase_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSlipcaseNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_slipcase_note;
      // This is the root of the included layout, found by the id given on the include. It is bound
      // through the included layout's own binding class before the title bar is looked up.
      View includeSlipcaseNote = rootView.findViewById(id);
      if (includeSlipcaseNote == null) {
        break missingId;
      }
      CommonRecyclerLayoutBinding binding_includeSlipcaseNote = CommonRecyclerLayoutBinding.bind(includeSlipcaseNote);

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayoutCompat.
      return new FgSlipcaseNoteBinding((LinearLayoutCompat) rootView, binding_includeSlipcaseNote,
          titleBar);
    }
    // Reached only through a break, so id still holds the id of the view that was not found, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
