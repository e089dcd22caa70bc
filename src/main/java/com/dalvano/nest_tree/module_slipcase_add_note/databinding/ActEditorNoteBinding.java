/*
 * Gives typed access to the views of the act_editor_note layout so callers do not repeat lookups.
 * Either inflate overload expands the layout and passes its root to bind. bind searches for each
 * of the eight required children by id and builds the holder only when every one is found;
 * otherwise it throws, naming the first id it could not find. getRoot hands back the same
 * RelativeLayout that bind received, which the caller then shows or attaches.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.XQJustifyTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActEditorNoteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact view given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etIdeaContent;

  @NonNull
  public final AppCompatEditText etPagerNumber;

  @NonNull
  public final AppCompatImageView ivPreviewPicture;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvAppTermTxt;

  @NonNull
  public final XQJustifyTextView tvOcrContent;

  @NonNull
  public final AppCompatTextView tvPageEndTag;

  @NonNull
  public final AppCompatTextView tvPageStartTag;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActEditorNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etIdeaContent, @NonNull AppCompatEditText etPagerNumber,
      @NonNull AppCompatImageView ivPreviewPicture, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvAppTermTxt, @NonNull XQJustifyTextView tvOcrContent,
      @NonNull AppCompatTextView tvPageEndTag, @NonNull AppCompatTextView tvPageStartTag) {
    this.rootView = rootView;
    this.etIdeaContent = etIdeaContent;
    this.etPagerNumber = etPagerNumber;
    this.ivPreviewPicture = ivPreviewPicture;
    this.refreshLayout = refreshLayout;
    this.tvAppTermTxt = tvAppTermTxt;
    this.tvOcrContent = tvOcrContent;
    this.tvPageEndTag = tvPageEndTag;
    this.tvPageStartTag = tvPageStartTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditorNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no parent-specific layout params
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditorNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params and the addView
    // below does the attaching. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_editor_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditorNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step stores its id before testing the result, so a break leaves id on the first missing
    // view. For example, if et_idea_content is found but et_pager_number is not, the message names
    // et_pager_number and the remaining six lookups never run.
    missingId: {
      id = R.id.et_idea_content;
      AppCompatEditText etIdeaContent = rootView.findViewById(id);
      if (etIdeaContent == null) {
        break missingId;
      }

      id = R.id.et_pager_number;
      AppCompatEditText etPagerNumber = rootView.findViewById(id);
      if (etPagerNumber == null) {
        break missingId;
      }

      id = R.id.iv_preview_picture;
      AppCompatImageView ivPreviewPicture = rootView.findViewById(id);
      if (ivPreviewPicture == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_term_txt;
      AppCompatTextView tvAppTermTxt = rootView.findViewById(id);
      if (tvAppTermTxt == null) {
        break missingId;
      }

      id = R.id.tv_ocr_content;
      XQJustifyTextView tvOcrContent = rootView.findViewById(id);
      if (tvOcrContent == null) {
        break missingId;
      }

      id = R.id.tv_page_end_tag;
      AppCompatTextView tvPageEndTag = rootView.findViewById(id);
      if (tvPageEndTag == null) {
        break missingId;
      }

      id = R.id.tv_page_start_tag;
      AppCompatTextView tvPageStartTag = rootView.findViewById(id);
      if (tvPageStartTag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActEditorNoteBinding((RelativeLayout) rootView, etIdeaContent, etPagerNumber,
          ivPreviewPicture, refreshLayout, tvAppTermTxt, tvOcrContent, tvPageEndTag,
          tvPageStartTag);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
