/*
 * Wires SearchActivity's annotated fields and click handler to the inflated views. The constructor
 * looks up ten views by id, stores them in the activity's fields, and attaches debouncing click
 * listeners to the scan, delete and cancel ids, all forwarding to OnClick. unbind nulls those
 * fields and removes the listeners, and it may run only once.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  private SearchActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View view2131231431;

  private View view2131231061;

  private View view2131231624;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup needs the id to exist with the stated type; the quoted text names the field in
    // the error raised when it does not.
    target.recycler_historySearch = Utils.findRequiredViewAsType(source, R.id.recycler_historySearch, "field 'recycler_historySearch'", RecyclerView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.recycler_searchRelation = Utils.findRequiredViewAsType(source, R.id.recycler_searchRelation, "field 'recycler_searchRelation'", RecyclerView.class);
    target.recycler_hotsearch = Utils.findRequiredViewAsType(source, R.id.recycler_hotsearch, "field 'recycler_hotsearch'", RecyclerView.class);
    target.lin_relation = Utils.findRequiredViewAsType(source, R.id.lin_relation, "field 'lin_relation'", LinearLayout.class);
    target.lin_historySearch = Utils.findRequiredViewAsType(source, R.id.lin_historySearch, "field 'lin_historySearch'", LinearLayout.class);
    target.img_scanOrDelete = Utils.findRequiredViewAsType(source, R.id.img_scanOrDelete, "field 'img_scanOrDelete'", ImageView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.recycler_searchlist = Utils.findRequiredViewAsType(source, R.id.recycler_searchlist, "field 'recycler_searchlist'", RecyclerView.class);
    target.rl_historySearch = Utils.findRequiredViewAsType(source, R.id.rl_historySearch, "field 'rl_historySearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_scan, "method 'OnClick'");
    view2131231431 = view;
    // Debounced listener, so a quick repeated tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'OnClick'");
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
    view2131231624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_historySearch = null;
    target.edt_search = null;
    target.recycler_searchRelation = null;
    target.recycler_hotsearch = null;
    target.lin_relation = null;
    target.lin_historySearch = null;
    target.img_scanOrDelete = null;
    target.smartrefresh = null;
    target.recycler_searchlist = null;
    target.rl_historySearch = null;

    // Removing each listener drops its reference to the activity held through the target.
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231624.setOnClickListener(null);
    view2131231624 = null;
  }
}
