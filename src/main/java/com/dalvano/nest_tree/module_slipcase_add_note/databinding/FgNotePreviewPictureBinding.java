/*
 * Gives typed, non-null access to thirty-one view fields of the fg_note_preview_picture resource;
 * one of them, rlTopContainer, is the RelativeLayout root itself. Callers inflate through either
 * inflate method or pass an existing tree to bind. Every path ends in bind, which finds the views
 * in a fixed order, stops at the first id not found and throws, and otherwise builds the holder.
 * The holder only stores references and all its fields are final, so each inflated tree needs its
 * own binding.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.warkiz.widget.IndicatorSeekBar;

public final class FgNotePreviewPictureBinding implements ViewBinding {
  /**
   * This is the same object as rlTopContainer. getRoot returns it, and it is typed RelativeLayout
   * because bind casts the incoming view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView backgroundRecy;

  @NonNull
  public final RecyclerView colorRecy;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  @NonNull
  public final RecyclerView fontRecy;

  @NonNull
  public final AppCompatImageView ivFontPlus;

  @NonNull
  public final AppCompatImageView ivFontReduce;

  @NonNull
  public final AppCompatImageView ivGeneratePicture;

  @NonNull
  public final AppCompatImageView ivNotePicture;

  @NonNull
  public final AppCompatImageView ivShareLogp;

  @NonNull
  public final LinearLayoutCompat llChangeBg;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llEditorContainer;

  @NonNull
  public final LinearLayoutCompat llTabLayout;

  @NonNull
  public final RadioButton radioBtnColor;

  @NonNull
  public final RadioButton radioBtnFont;

  @NonNull
  public final RadioButton radioBtnFontSize;

  @NonNull
  public final RadioButton radioBtnType;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlChangeFontSize;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is always the object getRoot
   * returns and needs no missing-view check.
   */
  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final NestedScrollView scNoteShare;

  @NonNull
  public final IndicatorSeekBar seekbarFontSize;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAppTermTxt;

  /**
   * One of three AppCompatEditText fields, along with tvIdeaContent and tvOcrContent. bind casts
   * the tv_book_info view to that class, so a plain text view under this id fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText tvBookInfo;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvConfrim;

  @NonNull
  public final AppCompatEditText tvIdeaContent;

  @NonNull
  public final AppCompatEditText tvOcrContent;

  @NonNull
  public final RecyclerView typeRecy;

  /**
   * Declared as plain View, so bind takes whatever class sits under view_line without a cast; only
   * its absence is checked.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after all thirty lookups have succeeded; no argument
   * reaches here null.
   */
  private FgNotePreviewPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView backgroundRecy, @NonNull RecyclerView colorRecy,
      @NonNull SmartRefreshLayout commonRefreshLayout, @NonNull RecyclerView fontRecy,
      @NonNull AppCompatImageView ivFontPlus, @NonNull AppCompatImageView ivFontReduce,
      @NonNull AppCompatImageView ivGeneratePicture, @NonNull AppCompatImageView ivNotePicture,
      @NonNull AppCompatImageView ivShareLogp, @NonNull LinearLayoutCompat llChangeBg,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat llEditorContainer,
      @NonNull LinearLayoutCompat llTabLayout, @NonNull RadioButton radioBtnColor,
      @NonNull RadioButton radioBtnFont, @NonNull RadioButton radioBtnFontSize,
      @NonNull RadioButton radioBtnType, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout rlChangeFontSize, @NonNull RelativeLayout rlTopContainer,
      @NonNull NestedScrollView scNoteShare, @NonNull IndicatorSeekBar seekbarFontSize,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvAppTermTxt,
      @NonNull AppCompatEditText tvBookInfo, @NonNull AppCompatTextView tvComplete,
      @NonNull AppCompatTextView tvConfrim, @NonNull AppCompatEditText tvIdeaContent,
      @NonNull AppCompatEditText tvOcrContent, @NonNull RecyclerView typeRecy,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.backgroundRecy = backgroundRecy;
    this.colorRecy = colorRecy;
    this.commonRefreshLayout = commonRefreshLayout;
    this.fontRecy = fontRecy;
    this.ivFontPlus = ivFontPlus;
    this.ivFontReduce = ivFontReduce;
    this.ivGeneratePicture = ivGeneratePicture;
    this.ivNotePicture = ivNotePicture;
    this.ivShareLogp = ivShareLogp;
    this.llChangeBg = llChangeBg;
    this.llContainer = llContainer;
    this.llEditorContainer = llEditorContainer;
    this.llTabLayout = llTabLayout;
    this.radioBtnColor = radioBtnColor;
    this.radioBtnFont = radioBtnFont;
    this.radioBtnFontSize = radioBtnFontSize;
    this.radioBtnType = radioBtnType;
    this.radioGroup = radioGroup;
    this.rlChangeFontSize = rlChangeFontSize;
    this.rlTopContainer = rlTopContainer;
    this.scNoteShare = scNoteShare;
    this.seekbarFontSize = seekbarFontSize;
    this.titleBar = titleBar;
    this.tvAppTermTxt = tvAppTermTxt;
    this.tvBookInfo = tvBookInfo;
    this.tvComplete = tvComplete;
    this.tvConfrim = tvConfrim;
    this.tvIdeaContent = tvIdeaContent;
    this.tvOcrContent = tvOcrContent;
    this.typeRecy = typeRecy;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a parent and stays
   * detached.
   */
  @NonNull
  public static FgNotePreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgNotePreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, if any, only supplies layout params, and
    // the addView below attaches when asked. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fg_note_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgNotePreviewPictureBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read only after a break, to name the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw. Lookups run in the order written, so only the first missing id is reported. If
    // tv_complete is absent, id is R.id.tv_complete at the break, and the views from tv_confrim
    // onward are never looked up.
    missingId: {
      id = R.id.background_recy;
      RecyclerView backgroundRecy = (RecyclerView) rootView.findViewById(id);
      if (backgroundRecy == null) {
        break missingId;
      }

      id = R.id.color_recy;
      RecyclerView colorRecy = (RecyclerView) rootView.findViewById(id);
      if (colorRecy == null) {
        break missingId;
      }

      id = R.id.common_refresh_layout;
      // The cast happens before the null check, so a view of another class under this id throws
      // ClassCastException instead of the missing-view exception; the same holds for every cast
      // lookup in this method.
      SmartRefreshLayout commonRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (commonRefreshLayout == null) {
        break missingId;
      }

      id = R.id.font_recy;
      RecyclerView fontRecy = (RecyclerView) rootView.findViewById(id);
      if (fontRecy == null) {
        break missingId;
      }

      id = R.id.iv_font_plus;
      AppCompatImageView ivFontPlus = (AppCompatImageView) rootView.findViewById(id);
      if (ivFontPlus == null) {
        break missingId;
      }

      id = R.id.iv_font_reduce;
      AppCompatImageView ivFontReduce = (AppCompatImageView) rootView.findViewById(id);
      if (ivFontReduce == null) {
        break missingId;
      }

      id = R.id.iv_generate_picture;
      AppCompatImageView ivGeneratePicture = (AppCompatImageView) rootView.findViewById(id);
      if (ivGeneratePicture == null) {
        break missingId;
      }

      id = R.id.iv_note_picture;
      AppCompatImageView ivNotePicture = (AppCompatImageView) rootView.findViewById(id);
      if (ivNotePicture == null) {
        break missingId;
      }

      id = R.id.iv_share_logp;
      AppCompatImageView ivShareLogp = (AppCompatImageView) rootView.findViewById(id);
      if (ivShareLogp == null) {
        break missingId;
      }

      id = R.id.ll_change_bg;
      LinearLayoutCompat llChangeBg = (LinearLayoutCompat) rootView.findViewById(id);
      if (llChangeBg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_editor_container;
      LinearLayoutCompat llEditorContainer = (LinearLayoutCompat) rootView.findViewById(id);
      if (llEditorContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayoutCompat llTabLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.radio_btn_color;
      RadioButton radioBtnColor = (RadioButton) rootView.findViewById(id);
      if (radioBtnColor == null) {
        break missingId;
      }

      id = R.id.radio_btn_font;
      RadioButton radioBtnFont = (RadioButton) rootView.findViewById(id);
      if (radioBtnFont == null) {
        break missingId;
      }

      id = R.id.radio_btn_font_size;
      RadioButton radioBtnFontSize = (RadioButton) rootView.findViewById(id);
      if (radioBtnFontSize == null) {
        break missingId;
      }

      id = R.id.radio_btn_type;
      RadioButton radioBtnType = (RadioButton) rootView.findViewById(id);
      if (radioBtnType == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_change_font_size;
      RelativeLayout rlChangeFontSize = (RelativeLayout) rootView.findViewById(id);
      if (rlChangeFontSize == null) {
        break missingId;
      }

      // The root is reused here with no lookup, and id is left unchanged because this step cannot
      // report a missing view. A root that is not a RelativeLayout throws ClassCastException here,
      // after the earlier lookups have run.
      RelativeLayout rlTopContainer = (RelativeLayout) rootView;

      id = R.id.sc_note_share;
      NestedScrollView scNoteShare = (NestedScrollView) rootView.findViewById(id);
      if (scNoteShare == null) {
        break missingId;
      }

      id = R.id.seekbar_font_size;
      // IndicatorSeekBar comes from a third-party library; only its presence and class are checked
      // here, not any of its settings.
      IndicatorSeekBar seekbarFontSize = (IndicatorSeekBar) rootView.findViewById(id);
      if (seekbarFontSize == null) {
        break missingId;
      }

      // This resource id is camelCase titleBar, unlike the snake_case ids around it, so a rename
      // in the layout must be matched in this lookup.
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_term_txt;
      AppCompatTextView tvAppTermTxt = (AppCompatTextView) rootView.findViewById(id);
      if (tvAppTermTxt == null) {
        break missingId;
      }

      id = R.id.tv_book_info;
      AppCompatEditText tvBookInfo = (AppCompatEditText) rootView.findViewById(id);
      if (tvBookInfo == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      AppCompatTextView tvComplete = (AppCompatTextView) rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_confrim;
      AppCompatTextView tvConfrim = (AppCompatTextView) rootView.findViewById(id);
      if (tvConfrim == null) {
        break missingId;
      }

      id = R.id.tv_idea_content;
      AppCompatEditText tvIdeaContent = (AppCompatEditText) rootView.findViewById(id);
      if (tvIdeaContent == null) {
        break missingId;
      }

      id = R.id.tv_ocr_content;
      AppCompatEditText tvOcrContent = (AppCompatEditText) rootView.findViewById(id);
      if (tvOcrContent == null) {
        break missingId;
      }

      id = R.id.type_recy;
      RecyclerView typeRecy = (RecyclerView) rootView.findViewById(id);
      if (typeRecy == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup in the block found a view.
      return new FgNotePreviewPictureBinding((RelativeLayout) rootView, backgroundRecy, colorRecy,
          commonRefreshLayout, fontRecy, ivFontPlus, ivFontReduce, ivGeneratePicture, ivNotePicture,
          ivShareLogp, llChangeBg, llContainer, llEditorContainer, llTabLayout, radioBtnColor,
          radioBtnFont, radioBtnFontSize, radioBtnType, radioGroup, rlChangeFontSize, rlTopContainer,
          scNoteShare, seekbarFontSize, titleBar, tvAppTermTxt, tvBookInfo, tvComplete, tvConfrim,
          tvIdeaContent, tvOcrContent, typeRecy, viewLine);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/entry,
    // for the message. The exception thrown is a NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
