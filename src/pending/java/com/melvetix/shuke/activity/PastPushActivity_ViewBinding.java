/*
 * Connects the past-recommendations layout to a PastPushActivity. The constructor stores three
 * required views from the root into the activity's fields and routes a debounced click on rl_back
 * to the activity's onClick. unbind() nulls those fields and detaches the listener, and it throws
 * if called a second time.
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

public class PastPushActivity_ViewBinding implements Unbinder {
    private PastPushActivity target;

    /**
     * Holds rl_back, the only view given a listener, so unbind() can detach it.
     */
    private View view7f08029f;

    public PastPushActivity_ViewBinding(PastPushActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PastPushActivity_ViewBinding(final PastPushActivity target, View source) {
        this.target = target;

        View view;
        target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        target.recycler_pastpush = Utils.findRequiredViewAsType(source, R.id.recycler_pastpush, "field 'recycler_pastpush'", RecyclerView.class);
        // rl_back has no field on the activity; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view7f08029f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PastPushActivity target = this.target;
        // A second unbind() throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.in_tvTitle = null;
        target.smartrefresh = null;
        target.recycler_pastpush = null;

        view7f08029f.setOnClickListener(null);
        view7f08029f = null;
    }
}
