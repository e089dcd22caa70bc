/*
 * Looks up the three views that AllRecommendedListActivity declares with @BindView, stores them in
 * its fields, and routes clicks on rl_back to its onClick. unbind later clears those fields and
 * the listener.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;

public class AllRecommendedListActivity_ViewBinding implements Unbinder {
  private AllRecommendedListActivity target;

  private View rlBackView;

  public AllRecommendedListActivity_ViewBinding(AllRecommendedListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AllRecommendedListActivity_ViewBinding(final AllRecommendedListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all three.
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.recycler_allrecommendedlist = Utils.findRequiredViewAsType(source, R.id.recycler_allrecommendedlist, "field 'recycler_allrecommendedlist'", RecyclerView.class);
    target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the one it
    // forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllRecommendedListActivity target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefresh = null;
    target.recycler_allrecommendedlist = null;
    target.in_tvTitle = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
