/*
 * Connects a SetNickNameActivity to views found under a root view: it stores four views in the
 * activity's fields and sends clicks on three views to the activity's onClick. The constructor
 * does every lookup and attaches every listener in one pass, keeping the three clicked views in
 * this object's own fields. unbind later nulls the activity's fields and detaches those listeners,
 * and it can run only once because it clears target first.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;

@SuppressWarnings("ALL")
public class SetNickNameActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose view fields are filled in; it becomes null once unbind has run.
     */
    private SetNickNameActivity target;

    /**
     * Each of these three fields holds a clicked view so that unbind can remove its listener
     * later.
     */
    private View view2131231014;

    private View view2131231625;

    private View view2131231805;

    /**
     * Uses the window's decor view as the search root, so the layout holding these ids must
     * already be set on the window, or the required lookups below throw.
     */
    public SetNickNameActivity_ViewBinding(SetNickNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetNickNameActivity_ViewBinding(final SetNickNameActivity target, View source) {
        this.target = target;

        View view;
        target.edt_nickName = Utils.findRequiredViewAsType(source, R.id.edt_nickName, "field 'edt_nickName'", EditText.class);
        // img_delete is both a field and a click source, so it is found once as a plain View, cast
        // for the field, and the same View object gets the listener.
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClick'");
        target.img_delete = Utils.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
        view2131231014 = view;
        // Each of the three listeners forwards to the same target.onClick, which has to tell the
        // views apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131231625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_back has no field in the activity, only the click handler, so the view is kept only
        // here, for unbind.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view2131231805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetNickNameActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running the cleanup
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_nickName = null;
        target.img_delete = null;
        target.in_tvTitle = null;
        target.tv_right = null;

        // Removing the listeners stops the views from holding the anonymous listeners, each of
        // which captures target.
        view2131231014.setOnClickListener(null);
        view2131231014 = null;
        view2131231625.setOnClickListener(null);
        view2131231625 = null;
        view2131231805.setOnClickListener(null);
        view2131231805 = null;
    }
}
