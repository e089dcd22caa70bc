/*
 * Wires the withdrawal-success screen's back and confirm views to the activity's onClick and
 * clears those listeners on unbind. Both listeners are DebouncingOnClickListener instances, so
 * rapid repeat taps are dropped. findRequiredView makes binding throw if either id is missing from
 * the source view.
 */
package com.melvetix.shuke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;

public class WithdrawalSuccessActivity_ViewBinding implements Unbinder {
    private WithdrawalSuccessActivity target;

    private View rlBack;
    private View tvSure;

    public WithdrawalSuccessActivity_ViewBinding(WithdrawalSuccessActivity target) {
        // The activity variant binds against the window's decor view, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalSuccessActivity_ViewBinding(final WithdrawalSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        rlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        tvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        rlBack.setOnClickListener(null);
        rlBack = null;
        tvSure.setOnClickListener(null);
        tvSure = null;
    }
}
