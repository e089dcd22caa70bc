/*
 * Binds the title TextView, the bookshelf RecyclerView and the SmartRefreshLayout into
 * BookShelfFragment, and nulls them on unbind. No listeners are registered, so nothing else needs
 * detaching.
 */
package com.melvetix.shuke.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;

public class BookShelfFragment_ViewBinding implements Unbinder {
  private BookShelfFragment target;

  public BookShelfFragment_ViewBinding(BookShelfFragment target, View source) {
    this.target = target;

    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    target.recycler_bookshelf = Utils.findRequiredViewAsType(source, R.id.recycler_bookshelf, "field 'recycler_bookshelf'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookShelfFragment target = this.target;
    // A second unbind throws because the first call cleared target. The fields are nulled only
    // after target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in_tvTitle = null;
    target.recycler_bookshelf = null;
    target.smartRefreshLayout = null;
  }
}
