/*
 * Exposes the eleven required children of the act_note_share layout as typed final fields, with a
 * RelativeLayout root that getRoot returns. The two inflate overloads differ only in whether a
 * parent is supplied, and both finish in bind. bind resolves each child by id in declaration order
 * and gives up at the first null. It throws a NullPointerException that carries that child's
 * resource name, so a single call reports at most one missing view. When every child is found,
 * bind builds an instance whose references stay fixed for its lifetime.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActNoteShareBinding implements ViewBinding {
  /**
   * The layout root. Its type must be RelativeLayout, because bind casts to it when it constructs
   * the holder.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  @NonNull
  public final AppCompatImageView ivGeneratePicture;

  @NonNull
  public final AppCompatImageView ivNotePicture;

  @NonNull
  public final AppCompatImageView ivShareLogp;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final NestedScrollView scNoteShare;

  @NonNull
  public final AppCompatTextView tvAppTermTxt;

  @NonNull
  public final AppCompatTextView tvBookInfo;

  @NonNull
  public final AppCompatTextView tvIdeaContent;

  @NonNull
  public final AppCompatTextView tvOcrContent;

  @NonNull
  public final View viewLine;

  /**
   * Reached only through bind, so no argument can be null by the time it is stored.
   */
  private ActNoteShareBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout commonRefreshLayout,
      @NonNull AppCompatImageView ivGeneratePicture, @NonNull AppCompatImageView ivNotePicture,
      @NonNull AppCompatImageView ivShareLogp, @NonNull LinearLayoutCompat llContainer,
      @NonNull NestedScrollView scNoteShare, @NonNull AppCompatTextView tvAppTermTxt,
      @NonNull AppCompatTextView tvBookInfo, @NonNull AppCompatTextView tvIdeaContent,
      @NonNull AppCompatTextView tvOcrContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.commonRefreshLayout = commonRefreshLayout;
    this.ivGeneratePicture = ivGeneratePicture;
    this.ivNotePicture = ivNotePicture;
    this.ivShareLogp = ivShareLogp;
    this.llContainer = llContainer;
    this.scNoteShare = scNoteShare;
    this.tvAppTermTxt = tvAppTermTxt;
    this.tvBookInfo = tvBookInfo;
    this.tvIdeaContent = tvIdeaContent;
    this.tvOcrContent = tvOcrContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: it delegates with a null parent and no attachment.
   */
  @NonNull
  public static ActNoteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false keeps the inflater from
    // attaching. This way the returned view is the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.act_note_share, parent, false);
    // Attaching happens here instead, after inflation. parent must not be null when this flag is
    // set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoteShareBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the message after a break names exactly the view that was
    // absent.
    int id;
    // Any failed check jumps past the return to the exception at the end of the method.
    missingId: {
      // Order matters only for reporting. If both iv_note_picture and view_line are missing, the
      // message names iv_note_picture, because it is checked first and the search stops there.
      id = R.id.common_refresh_layout;
      SmartRefreshLayout commonRefreshLayout = rootView.findViewById(id);
      if (commonRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_generate_picture;
      AppCompatImageView ivGeneratePicture = rootView.findViewById(id);
      if (ivGeneratePicture == null) {
        break missingId;
      }

      id = R.id.iv_note_picture;
      AppCompatImageView ivNotePicture = rootView.findViewById(id);
      if (ivNotePicture == null) {
        break missingId;
      }

      id = R.id.iv_share_logp;
      AppCompatImageView ivShareLogp = rootView.findViewById(id);
      if (ivShareLogp == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.sc_note_share;
      NestedScrollView scNoteShare = rootView.findViewById(id);
      if (scNoteShare == null) {
        break missingId;
      }

      id = R.id.tv_app_term_txt;
      AppCompatTextView tvAppTermTxt = rootView.findViewById(id);
      if (tvAppTermTxt == null) {
        break missingId;
      }

      id = R.id.tv_book_info;
      AppCompatTextView tvBookInfo = rootView.findViewById(id);
      if (tvBookInfo == null) {
        break missingId;
      }

      id = R.id.tv_idea_content;
      AppCompatTextView tvIdeaContent = rootView.findViewById(id);
      if (tvIdeaContent == null) {
        break missingId;
      }

      id = R.id.tv_ocr_content;
      AppCompatTextView tvOcrContent = rootView.findViewById(id);
      if (tvOcrContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast is safe only when the inflated root really is a RelativeLayout. Any other root
      // type throws a ClassCastException here.
      return new ActNoteShareBinding((RelativeLayout) rootView, commonRefreshLayout,
          ivGeneratePicture, ivNotePicture, ivShareLogp, llContainer, scNoteShare, tvAppTermTxt,
          tvBookInfo, tvIdeaContent, tvOcrContent, viewLine);
    }
    // getResourceName gives the package-qualified form, such as "...:id/view_line", rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
