/*
 * Binds the act_choose_note_book layout: a PasswordEditText search field, a toolbar, and an
 * included layout that gets its own nested binding. bind finds each view by id. For the include,
 * it passes the found view to CommonRecyclerLayoutBinding.bind, so the screen reaches the included
 * layout's inner views through includeNoteChooseBook.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.databinding.CommonRecyclerLayoutBinding;
import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;

public final class ActChooseNoteBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordEditText etSearchContent;

  /**
   * A nested binding rather than a view; its root is the view that carries the
   * include_note_choose_book id in this layout.
   */
  @NonNull
  public final CommonRecyclerLayoutBinding includeNoteChooseBook;

  @NonNull
  public final Toolbar toolbar;

  private ActChooseNoteBookBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditText etSearchContent,
      @NonNull CommonRecyclerLayoutBinding includeNoteChooseBook, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.includeNoteChooseBook = includeNoteChooseBook;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChooseNoteBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChooseNoteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_choose_note_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChooseNoteBookBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_search_content;
      PasswordEditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its presence is checked here; its
      // inner views are resolved by the nested bind call, which runs before the toolbar is
      // checked.
      id = R.id.include_note_choose_book;
      View includeNoteChooseBook = rootView.findViewById(id);
      if (includeNoteChooseBook == null) {
        break missingId;
      }
      CommonRecyclerLayoutBinding binding_includeNoteChooseBook = CommonRecyclerLayoutBinding.bind(includeNoteChooseBook);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActChooseNoteBookBinding((LinearLayout) rootView, etSearchContent,
          binding_includeNoteChooseBook, toolbar);
    }
    // Reached only by a break out of the labeled block; id then holds the first lookup that
    // returned null, and it is converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
