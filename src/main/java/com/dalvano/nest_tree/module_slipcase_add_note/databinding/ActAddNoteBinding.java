/*
 * Holds typed references to the add-note layout's root and its sixteen child views, so callers can
 * reach them without repeated id lookups. Callers get an instance through an inflate overload,
 * which inflates R.layout.act_add_note and hands the root to bind, or call bind directly on a view
 * that is already inflated. bind looks up each required child by id and either builds the binding
 * from the complete set or throws, so a returned instance never holds a null view.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.MaskableImageView;
import com.dalvano.nest_tree.widget_ui.XQJustifyTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActAddNoteBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to RelativeLayout; it is private and reached
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etIdeaContent;

  @NonNull
  public final AppCompatEditText etPagerNumber;

  @NonNull
  public final MaskableImageView ivAddBook;

  @NonNull
  public final AppCompatImageView ivBookConver;

  @NonNull
  public final LinearLayout llBookInfo;

  @NonNull
  public final LinearLayout llPreviewPictureContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView svNote;

  @NonNull
  public final AppCompatTextView tvAppTermTxt;

  @NonNull
  public final AppCompatTextView tvBookAuthor;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvBookPress;

  @NonNull
  public final AppCompatTextView tvBookPubDate;

  @NonNull
  public final XQJustifyTextView tvOcrContent;

  @NonNull
  public final AppCompatTextView tvPageEndTag;

  @NonNull
  public final AppCompatTextView tvPageStartTag;

  /**
   * Private so that bind is the only way to create an instance, which lets every field keep its
   * non-null guarantee.
   */
  private ActAddNoteBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText etIdeaContent,
      @NonNull AppCompatEditText etPagerNumber, @NonNull MaskableImageView ivAddBook,
      @NonNull AppCompatImageView ivBookConver, @NonNull LinearLayout llBookInfo,
      @NonNull LinearLayout llPreviewPictureContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView svNote, @NonNull AppCompatTextView tvAppTermTxt,
      @NonNull AppCompatTextView tvBookAuthor, @NonNull AppCompatTextView tvBookName,
      @NonNull AppCompatTextView tvBookPress, @NonNull AppCompatTextView tvBookPubDate,
      @NonNull XQJustifyTextView tvOcrContent, @NonNull AppCompatTextView tvPageEndTag,
      @NonNull AppCompatTextView tvPageStartTag) {
    this.rootView = rootView;
    this.etIdeaContent = etIdeaContent;
    this.etPagerNumber = etPagerNumber;
    this.ivAddBook = ivAddBook;
    this.ivBookConver = ivBookConver;
    this.llBookInfo = llBookInfo;
    this.llPreviewPictureContainer = llPreviewPictureContainer;
    this.refreshLayout = refreshLayout;
    this.svNote = svNote;
    this.tvAppTermTxt = tvAppTermTxt;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookPubDate = tvBookPubDate;
    this.tvOcrContent = tvOcrContent;
    this.tvPageEndTag = tvPageEndTag;
    this.tvPageStartTag = tvPageStartTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; this is the same as calling the three-argument overload with null and false.
   */
  @NonNull
  public static ActAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to compute layout parameters; the inflater never
   * attaches, and addView does it afterwards, so the root is bound the same way either way. When
   * attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child with findViewById, which searches rootView and its descendants, in a fixed
   * order, and the first absent id is the one reported: if both et_idea_content and tv_book_name
   * are missing, the message names et_idea_content. rootView must be a RelativeLayout, or the cast
   * at the end throws ClassCastException.
   */
  @NonNull
  public static ActAddNoteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is overwritten before every lookup rather than after it, which keeps the reported id
      // matched to the failed lookup; moving an assignment below its findViewById call would
      // report the previous view instead.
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

      id = R.id.iv_add_book;
      MaskableImageView ivAddBook = rootView.findViewById(id);
      if (ivAddBook == null) {
        break missingId;
      }

      id = R.id.iv_book_conver;
      AppCompatImageView ivBookConver = rootView.findViewById(id);
      if (ivBookConver == null) {
        break missingId;
      }

      id = R.id.ll_book_info;
      LinearLayout llBookInfo = rootView.findViewById(id);
      if (llBookInfo == null) {
        break missingId;
      }

      id = R.id.ll_preview_picture_container;
      LinearLayout llPreviewPictureContainer = rootView.findViewById(id);
      if (llPreviewPictureContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.svNote;
      NestedScrollView svNote = rootView.findViewById(id);
      if (svNote == null) {
        break missingId;
      }

      id = R.id.tv_app_term_txt;
      AppCompatTextView tvAppTermTxt = rootView.findViewById(id);
      if (tvAppTermTxt == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      AppCompatTextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_press;
      AppCompatTextView tvBookPress = rootView.findViewById(id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tv_book_pub_date;
      AppCompatTextView tvBookPubDate = rootView.findViewById(id);
      if (tvBookPubDate == null) {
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

      // Reached only when all sixteen lookups succeeded. The argument order must match the
      // constructor, because several adjacent parameters share a type, such as the run of
      // AppCompatTextView ones, and a swap would still compile.
      return new ActAddNoteBinding((RelativeLayout) rootView, etIdeaContent, etPagerNumber,
          ivAddBook, ivBookConver, llBookInfo, llPreviewPictureContainer, refreshLayout, svNote,
          tvAppTermTxt, tvBookAuthor, tvBookName, tvBookPress, tvBookPubDate, tvOcrContent,
          tvPageEndTag, tvPageStartTag);
    }
    // getResourceName turns the integer id into its full resource name, so the exception message
    // names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
