/*
 * Binds the ad_preview_picture layout, a FrameLayout holding one PhotoView, ivPreviewPicture.
 * inflate builds the tree, and bind looks up that single child and returns a holder with it and
 * the root.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.photoview.PhotoView;

public final class AdPreviewPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivPreviewPicture;

  private AdPreviewPictureBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView ivPreviewPicture) {
    this.rootView = rootView;
    this.ivPreviewPicture = ivPreviewPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters because false is passed; the addView below attaches
    // the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPreviewPictureBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block keeps the usual failure path: a null result
    // breaks out, and the code after the block names the ID in the exception.
    missingId: {
      id = R.id.iv_preview_picture;
      PhotoView ivPreviewPicture = rootView.findViewById(id);
      if (ivPreviewPicture == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException for any other root class.
      return new AdPreviewPictureBinding((FrameLayout) rootView, ivPreviewPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
