/*
 * Binds the ad_note_deatils layout, a LinearLayout with an action button image, a preview image,
 * an AlignTextView, an XQJustifyTextView and a push-time text view. inflate builds the tree and
 * passes it to bind, which finds the five children in field order and stops at the first one that
 * is absent. The returned holder keeps the root and each child in public final fields, so callers
 * set content on them directly.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.AlignTextView;
import com.dalvano.nest_tree.widget_ui.XQJustifyTextView;

public final class AdNoteDeatilsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivActionBtn;

  @NonNull
  public final AppCompatImageView ivPreviewPicture;

  @NonNull
  public final AlignTextView tvIdeaContent;

  @NonNull
  public final XQJustifyTextView tvOcrContent;

  @NonNull
  public final AppCompatTextView tvPushTime;

  private AdNoteDeatilsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivActionBtn, @NonNull AppCompatImageView ivPreviewPicture,
      @NonNull AlignTextView tvIdeaContent, @NonNull XQJustifyTextView tvOcrContent,
      @NonNull AppCompatTextView tvPushTime) {
    this.rootView = rootView;
    this.ivActionBtn = ivActionBtn;
    this.ivPreviewPicture = ivPreviewPicture;
    this.tvIdeaContent = tvIdeaContent;
    this.tvOcrContent = tvOcrContent;
    this.tvPushTime = tvPushTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNoteDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNoteDeatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent as the source of layout parameters only, and attaching is done by hand
    // below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ad_note_deatils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNoteDeatilsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view; for example, if tv_ocr_content is
    // missing, the block exits with id equal to R.id.tv_ocr_content and tv_push_time is never
    // searched.
    missingId: {
      id = R.id.iv_action_btn;
      AppCompatImageView ivActionBtn = rootView.findViewById(id);
      if (ivActionBtn == null) {
        break missingId;
      }

      id = R.id.iv_preview_picture;
      AppCompatImageView ivPreviewPicture = rootView.findViewById(id);
      if (ivPreviewPicture == null) {
        break missingId;
      }

      id = R.id.tv_idea_content;
      AlignTextView tvIdeaContent = rootView.findViewById(id);
      if (tvIdeaContent == null) {
        break missingId;
      }

      id = R.id.tv_ocr_content;
      XQJustifyTextView tvOcrContent = rootView.findViewById(id);
      if (tvOcrContent == null) {
        break missingId;
      }

      id = R.id.tv_push_time;
      AppCompatTextView tvPushTime = rootView.findViewById(id);
      if (tvPushTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root class throws ClassCastException
      // instead of returning a holder.
      return new AdNoteDeatilsBinding((LinearLayout) rootView, ivActionBtn, ivPreviewPicture,
          tvIdeaContent, tvOcrContent, tvPushTime);
    }
    // The ID left in id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
