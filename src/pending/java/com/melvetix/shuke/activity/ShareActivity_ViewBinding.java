/*
 * Binds a ShareActivity to its layout. The constructor looks up nine views by id and stores them
 * in the activity's fields, then attaches click listeners to the cancel and save views that
 * forward to the activity's onClick. Both click views are kept in this object's fields so that
 * unbind can detach their listeners after nulling the activity's view fields. The target field
 * also marks whether the binding is still active.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;

@SuppressWarnings("ALL")
public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    /**
     * Holds the cancel view so that unbind can remove its listener; the field below does the same
     * for the save view.
     */
    private View view2131231716;

    private View view2131231748;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set before
     * this constructor runs.
     */
    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // Each of these lookups throws if the id is missing or the view has another type, so the
        // layout must contain all nine views with exactly these types.
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
        target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
        target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        target.tv_book_currency = Utils.findRequiredViewAsType(source, R.id.tv_book_currency, "field 'tv_book_currency'", TextView.class);
        target.tv_much_discount = Utils.findRequiredViewAsType(source, R.id.tv_much_discount, "field 'tv_much_discount'", TextView.class);
        // tv_cancel and tv_save are not activity fields, only click sources, so they are fetched
        // without a cast and kept here only for unbind.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131231716 = view;
        // Both listeners call the same target.onClick; the activity picks the action from the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view2131231748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // A null target means unbind already ran; throwing here keeps the cleanup from running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame = null;
        target.image = null;
        target.tv_book_name = null;
        target.tv_author_name = null;
        target.tv_discount_price = null;
        target.tv_price = null;
        target.tv_intro = null;
        target.tv_book_currency = null;
        target.tv_much_discount = null;

        // Detaches both listeners so the views no longer hold listeners that capture the activity.
        view2131231716.setOnClickListener(null);
        view2131231716 = null;
        view2131231748.setOnClickListener(null);
        view2131231748 = null;
    }
}
