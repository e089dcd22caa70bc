/*
 * Binds the ad_note_book_manager layout, a RelativeLayout with two image views (cbSelectedBook and
 * ivNoteBookConvert) and two SmartTextView fields. inflate creates the tree, and bind resolves
 * each child by ID in a fixed order. The returned holder keeps public final references that
 * callers use to fill in the row. A missing child raises a NullPointerException carrying its
 * resource name.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.SmartTextView;

public final class AdNoteBookManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cbSelectedBook;

  @NonNull
  public final AppCompatImageView ivNoteBookConvert;

  @NonNull
  public final SmartTextView tvNoteBookIntro;

  @NonNull
  public final SmartTextView tvNoteSum;

  private AdNoteBookManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cbSelectedBook, @NonNull AppCompatImageView ivNoteBookConvert,
      @NonNull SmartTextView tvNoteBookIntro, @NonNull SmartTextView tvNoteSum) {
    this.rootView = rootView;
    this.cbSelectedBook = cbSelectedBook;
    this.ivNoteBookConvert = ivNoteBookConvert;
    this.tvNoteBookIntro = tvNoteBookIntro;
    this.tvNoteSum = tvNoteSum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNoteBookManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNoteBookManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses parent only for layout parameters; the addView below does the
    // attaching and fails with NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.ad_note_book_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNoteBookManagerBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up so that the failure path after the block can name
    // the missing view.
    int id;
    missingId: {
      id = R.id.cb_selected_book;
      // findViewById searches the root's whole subtree, so the child may sit at any depth; the
      // result is cast to the variable's type, so a view of another class under this ID throws
      // ClassCastException.
      AppCompatImageView cbSelectedBook = rootView.findViewById(id);
      if (cbSelectedBook == null) {
        break missingId;
      }

      id = R.id.iv_note_book_convert;
      AppCompatImageView ivNoteBookConvert = rootView.findViewById(id);
      if (ivNoteBookConvert == null) {
        break missingId;
      }

      id = R.id.tv_note_book_intro;
      SmartTextView tvNoteBookIntro = rootView.findViewById(id);
      if (tvNoteBookIntro == null) {
        break missingId;
      }

      id = R.id.tv_note_sum;
      SmartTextView tvNoteSum = rootView.findViewById(id);
      if (tvNoteSum == null) {
        break missingId;
      }

      return new AdNoteBookManagerBinding((RelativeLayout) rootView, cbSelectedBook,
          ivNoteBookConvert, tvNoteBookIntro, tvNoteSum);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
