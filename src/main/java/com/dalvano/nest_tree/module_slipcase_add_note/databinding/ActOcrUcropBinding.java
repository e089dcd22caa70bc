/*
 * Gives typed access to the seven required children of the act_ocr_ucrop layout under a
 * RelativeLayout root. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind resolves every child by id in a fixed order, and the first one it cannot find aborts
 * the whole bind with an exception naming it. On success, bind builds the holder, whose fields are
 * final and are assigned only by the private constructor.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.CutView;
import com.dalvano.nest_tree.widget_ui.MaskableImageView;

public final class ActOcrUcropBinding implements ViewBinding {
  /**
   * getRoot returns this view, which bind has cast from the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaskableImageView ivCameraBack;

  @NonNull
  public final MaskableImageView ivPreviewPicture;

  @NonNull
  public final MaskableImageView ivTakePhoto;

  @NonNull
  public final MaskableImageView ivUcropSavePicture;

  @NonNull
  public final LinearLayoutCompat rlCameraOperation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CutView viewCutFrame;

  /**
   * Private, so bind, which has already rejected null for every view, is the only way to create a
   * holder.
   */
  private ActOcrUcropBinding(@NonNull RelativeLayout rootView,
      @NonNull MaskableImageView ivCameraBack, @NonNull MaskableImageView ivPreviewPicture,
      @NonNull MaskableImageView ivTakePhoto, @NonNull MaskableImageView ivUcropSavePicture,
      @NonNull LinearLayoutCompat rlCameraOperation, @NonNull Toolbar toolbar,
      @NonNull CutView viewCutFrame) {
    this.rootView = rootView;
    this.ivCameraBack = ivCameraBack;
    this.ivPreviewPicture = ivPreviewPicture;
    this.ivTakePhoto = ivTakePhoto;
    this.ivUcropSavePicture = ivUcropSavePicture;
    this.rlCameraOperation = rlCameraOperation;
    this.toolbar = toolbar;
    this.viewCutFrame = viewCutFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false.
   */
  @NonNull
  public static ActOcrUcropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOcrUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning the parent. The parent, when present, is still used
    // to generate layout params for the root.
    View root = inflater.inflate(R.layout.act_ocr_ucrop, parent, false);
    // Adds the new root only on request. This requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOcrUcropBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so its value at the throw identifies the child that came
    // back null.
    int id;
    missingId: {
      // Lookups run in field order. If several children are missing, only the first one reached,
      // checked in the order shown, is reported.
      id = R.id.iv_camera_back;
      MaskableImageView ivCameraBack = rootView.findViewById(id);
      if (ivCameraBack == null) {
        break missingId;
      }

      id = R.id.iv_preview_picture;
      MaskableImageView ivPreviewPicture = rootView.findViewById(id);
      if (ivPreviewPicture == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      MaskableImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_ucrop_save_picture;
      MaskableImageView ivUcropSavePicture = rootView.findViewById(id);
      if (ivUcropSavePicture == null) {
        break missingId;
      }

      id = R.id.rl_camera_operation;
      LinearLayoutCompat rlCameraOperation = rootView.findViewById(id);
      if (rlCameraOperation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_cut_frame;
      CutView viewCutFrame = rootView.findViewById(id);
      if (viewCutFrame == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after all children have been found.
      return new ActOcrUcropBinding((RelativeLayout) rootView, ivCameraBack, ivPreviewPicture,
          ivTakePhoto, ivUcropSavePicture, rlCameraOperation, toolbar, viewCutFrame);
    }
    // Resolves the numeric id to a readable name such as "...:id/view_cut_frame" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
