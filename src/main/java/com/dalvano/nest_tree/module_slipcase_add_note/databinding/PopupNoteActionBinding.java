/*
 * Gives typed access to the three text views of the popup_note_action resource. Both inflate
 * methods pass the inflated root to bind, which finds the views in the order delete, editor,
 * share. It throws on the first missing one and otherwise builds an immutable holder around the
 * LinearLayout root.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;

public final class PopupNoteActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvNoteDelete;

  @NonNull
  public final AppCompatTextView tvNoteEditor;

  @NonNull
  public final AppCompatTextView tvNoteShare;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private PopupNoteActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvNoteDelete, @NonNull AppCompatTextView tvNoteEditor,
      @NonNull AppCompatTextView tvNoteShare) {
    this.rootView = rootView;
    this.tvNoteDelete = tvNoteDelete;
    this.tvNoteEditor = tvNoteEditor;
    this.tvNoteShare = tvNoteShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoteActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoteActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; parent only supplies layout params. addView attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_note_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoteActionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor, and id then holds the id that failed. For example, if
    // that id is R.id.tv_note_editor, tv_note_share is never looked up.
    missingId: {
      id = R.id.tv_note_delete;
      AppCompatTextView tvNoteDelete = (AppCompatTextView) rootView.findViewById(id);
      if (tvNoteDelete == null) {
        break missingId;
      }

      id = R.id.tv_note_editor;
      AppCompatTextView tvNoteEditor = (AppCompatTextView) rootView.findViewById(id);
      if (tvNoteEditor == null) {
        break missingId;
      }

      id = R.id.tv_note_share;
      AppCompatTextView tvNoteShare = (AppCompatTextView) rootView.findViewById(id);
      if (tvNoteShare == null) {
        break missingId;
      }

      return new PopupNoteActionBinding((LinearLayout) rootView, tvNoteDelete, tvNoteEditor,
          tvNoteShare);
    }
    // The message uses the full resource name of that id. A view that is present under the id but
    // of another class fails earlier, with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
