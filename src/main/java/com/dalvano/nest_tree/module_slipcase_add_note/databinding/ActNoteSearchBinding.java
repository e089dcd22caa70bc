/*
 * Holds typed references to the views of the act_note_search layout so that callers reach each
 * widget without repeated lookups. Both inflate overloads build the view tree and then hand it to
 * bind, and a tree that is already inflated can go straight to bind. bind looks up each required
 * child in a fixed order and stops at the first one it cannot find, reporting that child's
 * resource name. When every lookup succeeds, bind builds a holder whose fields never change
 * afterwards. The root must be a RelativeLayout, and that same root object also fills
 * lySearchContainerLayout.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;

public final class ActNoteSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set once in the constructor from the view that bind checked.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView commonHotRecy;

  @NonNull
  public final View commonLine;

  @NonNull
  public final RecyclerView commonRecy;

  @NonNull
  public final PasswordEditText etSearchContent;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayout llHistoryLayout;

  /**
   * bind does not look this view up by id. It assigns the root here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout lySearchContainerLayout;

  @NonNull
  public final RelativeLayout rlHistoryLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCreateBook;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActNoteSearchBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView commonHotRecy,
      @NonNull View commonLine, @NonNull RecyclerView commonRecy,
      @NonNull PasswordEditText etSearchContent, @NonNull AppCompatImageView ivDelete,
      @NonNull LinearLayout llHistoryLayout, @NonNull RelativeLayout lySearchContainerLayout,
      @NonNull RelativeLayout rlHistoryLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCreateBook) {
    this.rootView = rootView;
    this.commonHotRecy = commonHotRecy;
    this.commonLine = commonLine;
    this.commonRecy = commonRecy;
    this.etSearchContent = etSearchContent;
    this.ivDelete = ivDelete;
    this.llHistoryLayout = llHistoryLayout;
    this.lySearchContainerLayout = lySearchContainerLayout;
    this.rlHistoryLayout = rlHistoryLayout;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvCreateBook = tvCreateBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActNoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent is still passed so the
    // inflater can build layout params for the root. The root is added by hand below, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.act_note_search, parent, false);
    // When attachToParent is true, parent must be non-null for addView to run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoteSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and reaching the end returns
    // the binding.
    missingId: {
      id = R.id.common_hot_recy;
      // findViewById checks the root and then its descendants, so a child is found at any nesting
      // depth.
      RecyclerView commonHotRecy = rootView.findViewById(id);
      if (commonHotRecy == null) {
        break missingId;
      }

      id = R.id.common_line;
      View commonLine = rootView.findViewById(id);
      if (commonLine == null) {
        break missingId;
      }

      id = R.id.common_recy;
      RecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      PasswordEditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_history_layout;
      LinearLayout llHistoryLayout = rootView.findViewById(id);
      if (llHistoryLayout == null) {
        break missingId;
      }

      // Cast with no lookup. A root that is not a RelativeLayout fails here with a
      // ClassCastException, not with the missing-view exception.
      RelativeLayout lySearchContainerLayout = (RelativeLayout) rootView;

      id = R.id.rl_history_layout;
      RelativeLayout rlHistoryLayout = rootView.findViewById(id);
      if (rlHistoryLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create_book;
      AppCompatTextView tvCreateBook = rootView.findViewById(id);
      if (tvCreateBook == null) {
        break missingId;
      }

      return new ActNoteSearchBinding((RelativeLayout) rootView, commonHotRecy, commonLine,
          commonRecy, etSearchContent, ivDelete, llHistoryLayout, lySearchContainerLayout,
          rlHistoryLayout, toolbar, tvCancel, tvCreateBook);
    }
    // Turns the numeric id into its full resource name. For example, a missing toolbar gives a
    // message that ends in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
