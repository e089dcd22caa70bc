/*
 * Binds the ad_item_note layout to typed fields. inflate parses the layout and passes its root to
 * bind, which looks up the image view and the two text views by id and builds the binding from
 * them. The root must be a RelativeLayout and all three children must exist, or bind throws.
 */
package com.dalvano.nest_tree.module_slipcase_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_note.R;
import com.dalvano.nest_tree.widget_ui.SmartTextView;

public final class AdItemNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoteBookConvert;

  @NonNull
  public final SmartTextView tvNoteBookIntro;

  @NonNull
  public final SmartTextView tvNoteSum;

  private AdItemNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivNoteBookConvert, @NonNull SmartTextView tvNoteBookIntro,
      @NonNull SmartTextView tvNoteSum) {
    this.rootView = rootView;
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
  public static AdItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // just below, and only when asked. With attachToParent true, a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ad_item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so on the first missing view the break leaves id holding
    // that view's id for the error message. The lookups after it are skipped.
    missingId: {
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

      // The cast throws a ClassCastException if the root is not a RelativeLayout.
      return new AdItemNoteBinding((RelativeLayout) rootView, ivNoteBookConvert, tvNoteBookIntro,
          tvNoteSum);
    }
    // Reached only through a break, with id naming the missing view. Its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
