/*
 * Binds the pager fragment's RecyclerView field by id through ButterKnife and clears it in unbind.
 */
package com.melvetix.shuke.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;

public class LibraryPagerFragment_ViewBinding implements Unbinder {
  private LibraryPagerFragment target;

  public LibraryPagerFragment_ViewBinding(LibraryPagerFragment target, View source) {
    this.target = target;

    target.recycler_libpage = Utils.findRequiredViewAsType(source, R.id.recycler_libpage, "field 'recycler_libpage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LibraryPagerFragment target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_libpage = null;
  }
}
