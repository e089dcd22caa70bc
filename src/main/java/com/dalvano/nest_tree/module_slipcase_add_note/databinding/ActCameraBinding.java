/*
 * Gives typed access to the act_camera layout: a PreviewView, a FocusImageView, three
 * MaskableImageView controls, an AppCompatImageView, an inner RelativeLayout and a Toolbar.
 * inflate builds the view tree from R.layout.act_camera and passes its root to bind. bind collects
 * every child by id, then either builds the binding or throws an exception that names the first
 * missing view. The root view is stored twice, as rootView and as rlCameraLayout, so both refer to
 * one object.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.FocusImageView;
import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.MaskableImageView;

public final class ActCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FocusImageView fvFoucousIv;

  @NonNull
  public final MaskableImageView ivCameraClose;

  @NonNull
  public final AppCompatImageView ivFlashLamp;

  @NonNull
  public final MaskableImageView ivOpenAblum;

  @NonNull
  public final MaskableImageView ivTakePhoto;

  @NonNull
  public final PreviewView pvCameraPreviewLayout;

  /**
   * Same object as the one getRoot returns; bind assigns it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rlCameraLayout;

  @NonNull
  public final RelativeLayout rlCameraOperation;

  @NonNull
  public final Toolbar toolbar;

  private ActCameraBinding(@NonNull RelativeLayout rootView, @NonNull FocusImageView fvFoucousIv,
      @NonNull MaskableImageView ivCameraClose, @NonNull AppCompatImageView ivFlashLamp,
      @NonNull MaskableImageView ivOpenAblum, @NonNull MaskableImageView ivTakePhoto,
      @NonNull PreviewView pvCameraPreviewLayout, @NonNull RelativeLayout rlCameraLayout,
      @NonNull RelativeLayout rlCameraOperation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fvFoucousIv = fvFoucousIv;
    this.ivCameraClose = ivCameraClose;
    this.ivFlashLamp = ivFlashLamp;
    this.ivOpenAblum = ivOpenAblum;
    this.ivTakePhoto = ivTakePhoto;
    this.pvCameraPreviewLayout = pvCameraPreviewLayout;
    this.rlCameraLayout = rlCameraLayout;
    this.rlCameraOperation = rlCameraOperation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent controls only the later addView, because the inflater is always told not to
   * attach; a true flag with a null parent fails on addView.
   */
  @NonNull
  public static ActCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, whose id is then turned into a resource
   * name for the exception message. rootView must be a RelativeLayout, since it is cast both for
   * rlCameraLayout and for the root field.
   */
  @NonNull
  public static ActCameraBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fv_foucous_iv;
      FocusImageView fvFoucousIv = rootView.findViewById(id);
      if (fvFoucousIv == null) {
        break missingId;
      }

      id = R.id.iv_camera_close;
      MaskableImageView ivCameraClose = rootView.findViewById(id);
      if (ivCameraClose == null) {
        break missingId;
      }

      id = R.id.iv_flash_lamp;
      AppCompatImageView ivFlashLamp = rootView.findViewById(id);
      if (ivFlashLamp == null) {
        break missingId;
      }

      id = R.id.iv_open_ablum;
      MaskableImageView ivOpenAblum = rootView.findViewById(id);
      if (ivOpenAblum == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      MaskableImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.pv_camera_preview_layout;
      PreviewView pvCameraPreviewLayout = rootView.findViewById(id);
      if (pvCameraPreviewLayout == null) {
        break missingId;
      }

      // Taken from rootView itself with no null check and no update to id, so this step can never
      // lead to the missing-id path; a root of another type throws ClassCastException here, before
      // the remaining lookups.
      RelativeLayout rlCameraLayout = (RelativeLayout) rootView;

      id = R.id.rl_camera_operation;
      RelativeLayout rlCameraOperation = rootView.findViewById(id);
      if (rlCameraOperation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as rlCameraLayout.
      return new ActCameraBinding((RelativeLayout) rootView, fvFoucousIv, ivCameraClose,
          ivFlashLamp, ivOpenAblum, ivTakePhoto, pvCameraPreviewLayout, rlCameraLayout,
          rlCameraOperation, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
