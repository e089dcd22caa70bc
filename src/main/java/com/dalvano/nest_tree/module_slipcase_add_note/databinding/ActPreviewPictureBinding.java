/*
 * Wraps the act_preview_picture layout, whose RelativeLayout root doubles as rlContainer, together
 * with three required children. inflate builds the tree and defers to bind, and bind can also take
 * a tree that is already inflated. bind checks each child by id and throws a NullPointerException
 * naming the first absent one. Otherwise it returns a holder with fixed references.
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

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.viewpager.ViewPagerFixed;

public final class ActPreviewPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id. bind fills it with the root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvCountNumber;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final ViewPagerFixed vpPreview;

  private ActPreviewPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull AppCompatTextView tvCountNumber,
      @NonNull AppCompatTextView tvSave, @NonNull ViewPagerFixed vpPreview) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvCountNumber = tvCountNumber;
    this.tvSave = tvSave;
    this.vpPreview = vpPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params unless attachToParent is true. In that case
   * parent must be non-null so the root can be added to it.
   */
  @NonNull
  public static ActPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPreviewPictureBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the missing view when control leaves the block early.
    int id;
    missingId: {
      // Cast with no lookup, so this step cannot trigger the missing-view exception. A root of
      // another type fails here with a ClassCastException instead.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // The first failed lookup skips the rest. For example, if tv_count_number is missing,
      // tv_save and vp_preview are never checked.
      id = R.id.tv_count_number;
      AppCompatTextView tvCountNumber = rootView.findViewById(id);
      if (tvCountNumber == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vp_preview;
      ViewPagerFixed vpPreview = rootView.findViewById(id);
      if (vpPreview == null) {
        break missingId;
      }

      return new ActPreviewPictureBinding((RelativeLayout) rootView, rlContainer, tvCountNumber,
          tvSave, vpPreview);
    }
    // Converts the id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
