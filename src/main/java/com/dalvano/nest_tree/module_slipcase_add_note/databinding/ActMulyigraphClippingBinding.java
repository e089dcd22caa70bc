/*
 * Gives typed access to the nine required views of the act_mulyigraph_clipping layout. inflate
 * expands the layout and hands the root to bind. bind searches for the children in a fixed order
 * and builds the holder only when all are present. Otherwise it throws NullPointerException,
 * naming the first absent id. The fields are final and set once, so a binding keeps pointing at
 * the views found at bind time.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.MaskableImageView;
import com.dalvano.nest_tree.widget_ui.viewpager.ViewPagerFixed;

import me.relex.circleindicator.CircleIndicator;

public final class ActMulyigraphClippingBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final MaskableImageView ivCameraBack;

  @NonNull
  public final MaskableImageView ivTakePhoto;

  @NonNull
  public final MaskableImageView ivUcropSavePicture;

  /**
   * Typed as LinearLayoutCompat despite its rl prefix; the lookup in bind assigns to this type, so
   * the layout must declare a matching class for that id.
   */
  @NonNull
  public final LinearLayoutCompat rlCameraOperation;

  @NonNull
  public final AppCompatTextView tvNextPage;

  @NonNull
  public final AppCompatTextView tvNextUcrop;

  @NonNull
  public final AppCompatTextView tvPreviousPage;

  @NonNull
  public final ViewPagerFixed vpUcropPager;

  /**
   * Reached only through bind, which guarantees none of the ten arguments is null.
   */
  private ActMulyigraphClippingBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator circleIndicator, @NonNull MaskableImageView ivCameraBack,
      @NonNull MaskableImageView ivTakePhoto, @NonNull MaskableImageView ivUcropSavePicture,
      @NonNull LinearLayoutCompat rlCameraOperation, @NonNull AppCompatTextView tvNextPage,
      @NonNull AppCompatTextView tvNextUcrop, @NonNull AppCompatTextView tvPreviousPage,
      @NonNull ViewPagerFixed vpUcropPager) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.ivCameraBack = ivCameraBack;
    this.ivTakePhoto = ivTakePhoto;
    this.ivUcropSavePicture = ivUcropSavePicture;
    this.rlCameraOperation = rlCameraOperation;
    this.tvNextPage = tvNextPage;
    this.tvNextUcrop = tvNextUcrop;
    this.tvPreviousPage = tvPreviousPage;
    this.vpUcropPager = vpUcropPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMulyigraphClippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits a parent, so the root's layout_ attributes are not resolved into parent layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMulyigraphClippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build layout params because attachToRoot is false. Attaching happens
    // in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_mulyigraph_clipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMulyigraphClippingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so breaking out leaves it on the first view not found.
    // For example, if circle_indicator exists but iv_camera_back does not, the message names
    // iv_camera_back and the other seven views are never searched.
    missingId: {
      id = R.id.circle_indicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.iv_camera_back;
      MaskableImageView ivCameraBack = rootView.findViewById(id);
      if (ivCameraBack == null) {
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
      // The assignment casts the found view, so a view with this id of an incompatible class
      // throws ClassCastException rather than breaking out.
      LinearLayoutCompat rlCameraOperation = rootView.findViewById(id);
      if (rlCameraOperation == null) {
        break missingId;
      }

      id = R.id.tv_next_page;
      AppCompatTextView tvNextPage = rootView.findViewById(id);
      if (tvNextPage == null) {
        break missingId;
      }

      id = R.id.tv_next_ucrop;
      AppCompatTextView tvNextUcrop = rootView.findViewById(id);
      if (tvNextUcrop == null) {
        break missingId;
      }

      id = R.id.tv_previous_page;
      AppCompatTextView tvPreviousPage = rootView.findViewById(id);
      if (tvPreviousPage == null) {
        break missingId;
      }

      id = R.id.vp_ucrop_pager;
      ViewPagerFixed vpUcropPager = rootView.findViewById(id);
      if (vpUcropPager == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActMulyigraphClippingBinding((RelativeLayout) rootView, circleIndicator,
          ivCameraBack, ivTakePhoto, ivUcropSavePicture, rlCameraOperation, tvNextPage, tvNextUcrop,
          tvPreviousPage, vpUcropPager);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
