/*
 * Binds a SkCustomerServiceActivity to its layout. The constructor stores six views, including the
 * list and the refresh layout, in the activity's fields and attaches click listeners to tv_msg,
 * img_img and rl_back that forward to the activity's OnClick. The three clicked views are also
 * held in this object's fields so that unbind can remove their listeners after nulling the
 * activity's fields. A null target marks a binding that has already been undone.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;

@SuppressWarnings("ALL")
public class SkCustomerServiceActivity_ViewBinding implements Unbinder {
    private SkCustomerServiceActivity target;

    /**
     * Each of these three fields keeps a clicked view only so that unbind can detach its listener.
     */
    private View view2131231415;

    private View view2131231700;

    private View view2131231805;

    /**
     * Searches from the window's decor view, so the activity's layout must be set first, or the
     * required lookups throw.
     */
    public SkCustomerServiceActivity_ViewBinding(SkCustomerServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SkCustomerServiceActivity_ViewBinding(final SkCustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
        target.edt_msg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edt_msg'", EditText.class);
        // tv_msg is both a field and a click source, so it takes one lookup, a cast for the field,
        // and the listener on the same view; img_img below works the same way.
        view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg' and method 'OnClick'");
        target.tv_msg = Utils.castView(view, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        view2131231415 = view;
        // All three listeners call the capitalised OnClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_img, "field 'img_img' and method 'OnClick'");
        target.img_img = Utils.castView(view, R.id.img_img, "field 'img_img'", ImageView.class);
        view2131231700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // A missing id or a view of another type makes these lookups throw.
        target.recycler_feedback = Utils.findRequiredViewAsType(source, R.id.recycler_feedback, "field 'recycler_feedback'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // rl_back gets only a listener and has no activity field.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnClick'");
        view2131231805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SkCustomerServiceActivity target = this.target;
        // Throws on a second call, since target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.in_tvTitle = null;
        target.edt_msg = null;
        target.tv_msg = null;
        target.img_img = null;
        target.recycler_feedback = null;
        target.smartRefreshLayout = null;

        // Detaches each listener so the views stop referencing the activity through the anonymous
        // listeners.
        view2131231415.setOnClickListener(null);
        view2131231415 = null;
        view2131231700.setOnClickListener(null);
        view2131231700 = null;
        view2131231805.setOnClickListener(null);
        view2131231805 = null;
    }
}
