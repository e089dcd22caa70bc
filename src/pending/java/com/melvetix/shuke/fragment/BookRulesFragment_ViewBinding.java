/*
 * Binds the RecyclerView with id recycler_father into BookRulesFragment and nulls it on unbind.
 * unbind throws if called a second time, since the first call clears target.
 */
package com.melvetix.shuke.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;

public class BookRulesFragment_ViewBinding implements Unbinder {
  private BookRulesFragment target;

  public BookRulesFragment_ViewBinding(BookRulesFragment target, View source) {
    this.target = target;

    // Binding throws if the layout lacks this id or the view found is not a RecyclerView.
    target.recycler_father = Utils.findRequiredViewAsType(source, R.id.recycler_father, "field 'recycler_father'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookRulesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_father = null;
  }
}
