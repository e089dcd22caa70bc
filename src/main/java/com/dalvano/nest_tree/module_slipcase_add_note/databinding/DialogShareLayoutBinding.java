/*
 * Gives typed access to the three text views of the dialog_share_layout resource. Both inflate
 * methods inflate the layout and pass its root to bind, which looks up each child by id, throws if
 * one is absent, and otherwise builds an immutable holder whose getRoot returns the LinearLayout
 * root.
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

public final class DialogShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSaveAlum;

  @NonNull
  public final AppCompatTextView tvShareCircleFriends;

  @NonNull
  public final AppCompatTextView tvShareWx;

  private DialogShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSaveAlum, @NonNull AppCompatTextView tvShareCircleFriends,
      @NonNull AppCompatTextView tvShareWx) {
    this.rootView = rootView;
    this.tvSaveAlum = tvSaveAlum;
    this.tvShareCircleFriends = tvShareCircleFriends;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach (false); parent only supplies layout params, and
    // the addView below attaches when asked. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the break skips the constructor call, and id still holds the id last
    // tried, so the exception names the first missing view. For example, if
    // tv_share_circle_friends is absent, id is R.id.tv_share_circle_friends at the break and
    // tv_share_wx is never looked up.
    missingId: {
      id = R.id.tv_save_alum;
      AppCompatTextView tvSaveAlum = (AppCompatTextView) rootView.findViewById(id);
      if (tvSaveAlum == null) {
        break missingId;
      }

      id = R.id.tv_share_circle_friends;
      AppCompatTextView tvShareCircleFriends = (AppCompatTextView) rootView.findViewById(id);
      if (tvShareCircleFriends == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      AppCompatTextView tvShareWx = (AppCompatTextView) rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      return new DialogShareLayoutBinding((LinearLayout) rootView, tvSaveAlum,
          tvShareCircleFriends, tvShareWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
