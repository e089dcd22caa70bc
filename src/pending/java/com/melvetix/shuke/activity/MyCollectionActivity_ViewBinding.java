/*
 * Binds MyCollectionActivity's views and click handlers to its layout in the ButterKnife pattern.
 * The constructor looks up each required view by id, stores it into the activity's fields, and
 * routes clicks on five views to target.onClick through DebouncingOnClickListener. The
 * one-argument constructor searches from the window's decor view. unbind clears the fields and
 * listeners and may run only once.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, which also uses it as the marker that bindings were already
     * cleared.
     */
    private MyCollectionActivity target;

    /**
     * The click-bound views are kept so that unbind can detach their listeners.
     */
    private View tvRightView;
    private View tvDeleteView;
    private View tvGoView;
    private View rlBackView;
    private View rlSelectAllView;

    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the id is absent or
        // the view has another type; the description string feeds that message.
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        target.recycler_mycollection = Utils.findRequiredViewAsType(source, R.id.recycler_mycollection, "field 'recycler_mycollection'", RecyclerView.class);
        target.recycler_mycartRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_mycartRecommend, "field 'recycler_mycartRecommend'", RecyclerView.class);
        target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being debounced, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_left is bound as a field only, with no click handler.
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.lin_delete = Utils.findRequiredViewAsType(source, R.id.lin_delete, "field 'lin_delete'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
        target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onClick'");
        target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", PsqCustomBorderAndRadiusView.class);
        tvGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_back and rl_selectAll are bound only for clicks; the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_selectAll, "method 'onClick'");
        rlSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCollectionActivity target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartrefresh = null;
        target.recycler_mycollection = null;
        target.recycler_mycartRecommend = null;
        target.in_tvTitle = null;
        target.tv_right = null;
        target.tv_left = null;
        target.lin_delete = null;
        target.tv_delete = null;
        target.img_select = null;
        target.lin_empty = null;
        target.tv_hint = null;
        target.img_empty = null;
        target.tv_go = null;

        // Detaching the listeners drops the references the anonymous listeners hold to the
        // activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvGoView.setOnClickListener(null);
        tvGoView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlSelectAllView.setOnClickListener(null);
        rlSelectAllView = null;
    }
}
