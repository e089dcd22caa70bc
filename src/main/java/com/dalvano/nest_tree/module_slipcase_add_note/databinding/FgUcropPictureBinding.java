/*
 * Gives typed access to the fg_ucrop_picture resource, whose RelativeLayout root holds a UCropView
 * from the uCrop library, a frame and a logo image. Both inflate methods funnel into bind, which
 * looks up three children by id, throws on the first missing one, and otherwise builds an
 * immutable holder.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.yalantis.ucrop.view.UCropView;

public final class FgUcropPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  /**
   * This is the same object as rootView, because bind assigns the root itself instead of looking
   * it up.
   */
  @NonNull
  public final RelativeLayout ucropPhotobox;

  private FgUcropPictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewLogo,
      @NonNull UCropView ucrop, @NonNull FrameLayout ucropFrame,
      @NonNull RelativeLayout ucropPhotobox) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.ucropPhotobox = ucropPhotobox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgUcropPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgUcropPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below attaches it when requested, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fg_ucrop_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgUcropPictureBinding bind(@NonNull View rootView) {
    int id;
    // A break skips to the throw with id still set to the missing view's id, for example
    // R.id.ucrop_frame if only that view is absent.
    missingId: {
      id = R.id.image_view_logo;
      ImageView imageViewLogo = (ImageView) rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = (UCropView) rootView.findViewById(id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = (FrameLayout) rootView.findViewById(id);
      if (ucropFrame == null) {
        break missingId;
      }

      // There is no lookup and no failure path here, so id is not updated. A root of another class
      // throws ClassCastException here.
      RelativeLayout ucropPhotobox = (RelativeLayout) rootView;

      return new FgUcropPictureBinding((RelativeLayout) rootView, imageViewLogo, ucrop, ucropFrame,
          ucropPhotobox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
