/*
 * Attaches the views of AddBookSearchActivity's layout to its fields and sends clicks on five
 * views to its OnClick method, following Butter Knife's Unbinder contract. The constructor finds
 * each view by id under the given root and casts the ones bound as fields. It keeps the clickable
 * views in private fields so unbind can remove their listeners later. unbind clears the activity's
 * view fields and those listeners, and calling it a second time throws IllegalStateException.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;

public class AddBookSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, and the null value also
   * marks the binding as already cleared.
   */
  private AddBookSearchActivity target;

  /**
   * Each of these five fields holds a view that got a click listener, kept only so unbind can
   * detach it.
   */
  private View view7f080397;

  private View view7f0801a1;

  private View view7f0802c7;

  private View view7f080155;

  private View view7f080388;

  public AddBookSearchActivity_ViewBinding(AddBookSearchActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout; the content view must already be set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddBookSearchActivity_ViewBinding(final AddBookSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string becomes
    // part of that error's message.
    view = Utils.findRequiredView(source, R.id.tv_created_at, "field 'tv_created_at' and method 'OnClick'");
    target.tv_created_at = Utils.castView(view, R.id.tv_created_at, "field 'tv_created_at'", TextView.class);
    view7f080397 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not run
    // OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_establish, "field 'lin_establish' and method 'OnClick'");
    target.lin_establish = Utils.castView(view, R.id.lin_establish, "field 'lin_establish'", LinearLayout.class);
    view7f0801a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views are only bound as fields and get no listener, so unbind just nulls them on the
    // activity.
    target.lin_historySearch = Utils.findRequiredViewAsType(source, R.id.lin_historySearch, "field 'lin_historySearch'", LinearLayout.class);
    target.recycler_hotsearch = Utils.findRequiredViewAsType(source, R.id.recycler_hotsearch, "field 'recycler_hotsearch'", RecyclerView.class);
    target.lin_hotorsearch = Utils.findRequiredViewAsType(source, R.id.lin_hotorsearch, "field 'lin_hotorsearch'", LinearLayout.class);
    target.recycler_historySearch = Utils.findRequiredViewAsType(source, R.id.recycler_historySearch, "field 'recycler_historySearch'", RecyclerView.class);
    target.recycler_searchRelation = Utils.findRequiredViewAsType(source, R.id.recycler_searchRelation, "field 'recycler_searchRelation'", RecyclerView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.lin_relation = Utils.findRequiredViewAsType(source, R.id.lin_relation, "field 'lin_relation'", LinearLayout.class);
    target.img_scanOrDelete = Utils.findRequiredViewAsType(source, R.id.img_scanOrDelete, "field 'img_scanOrDelete'", ImageView.class);
    target.recycler_searchlist = Utils.findRequiredViewAsType(source, R.id.recycler_searchlist, "field 'recycler_searchlist'", RecyclerView.class);
    // rl_scan, img_delete and tv_cancel get a click handler but no field on the activity; only
    // this binding holds a reference to them.
    view = Utils.findRequiredView(source, R.id.rl_scan, "method 'OnClick'");
    view7f0802c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'OnClick'");
    view7f080155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
    view7f080388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBookSearchActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_created_at = null;
    target.lin_establish = null;
    target.lin_historySearch = null;
    target.recycler_hotsearch = null;
    target.lin_hotorsearch = null;
    target.recycler_historySearch = null;
    target.recycler_searchRelation = null;
    target.edt_search = null;
    target.smartrefresh = null;
    target.lin_relation = null;
    target.img_scanOrDelete = null;
    target.recycler_searchlist = null;

    // Removing the listeners drops the anonymous handlers, which capture target, so the views no
    // longer keep the activity reachable.
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f0802c7.setOnClickListener(null);
    view7f0802c7 = null;
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
    view7f080388.setOnClickListener(null);
    view7f080388 = null;
  }
}
