/*
 * Inflates or wraps the act_sell_book layout and holds typed references to its search field, its
 * included recycler section, its toolbar and its cancel text. Both inflate overloads pass the new
 * view tree to bind. bind looks up each required child by ID in a fixed order and builds the
 * instance only when every lookup succeeds; otherwise it throws, naming the first ID it could not
 * find.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.databinding.CommonRecyclerLayoutBinding;
import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;

public final class ActSellBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordEditText etSearchContent;

  @NonNull
  public final CommonRecyclerLayoutBinding includeHomeSell;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCancel;

  private ActSellBookBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditText etSearchContent,
      @NonNull CommonRecyclerLayoutBinding includeHomeSell, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.includeHomeSell = includeHomeSell;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSellBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSellBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root itself; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.act_sell_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSellBookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the missing ID. For
    // example, if toolbar is absent, two lookups pass and id ends as R.id.toolbar.
    missingId: {
      id = R.id.et_search_content;
      PasswordEditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.include_home_sell;
      View includeHomeSell = rootView.findViewById(id);
      if (includeHomeSell == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the include, and it throws for any view
      // missing there.
      CommonRecyclerLayoutBinding binding_includeHomeSell = CommonRecyclerLayoutBinding.bind(includeHomeSell);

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

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ActSellBookBinding((LinearLayout) rootView, etSearchContent,
          binding_includeHomeSell, toolbar, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
