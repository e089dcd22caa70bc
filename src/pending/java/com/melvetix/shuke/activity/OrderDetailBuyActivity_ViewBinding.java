/*
 * Connects the order-detail screen's layout to an OrderDetailBuyActivity. The constructor finds
 * each required view under a root view and stores it in the matching field of the activity. It
 * also attaches a debounced click listener to six views, and every one of them forwards to the
 * activity's single OnClick method. unbind() must be called at most once after construction: it
 * nulls every field it set and detaches the six listeners, and a second call throws.
 */
package com.melvetix.shuke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.shuke.R;

public class OrderDetailBuyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses its null value to tell that the
     * bindings are already cleared.
     */
    private OrderDetailBuyActivity target;

    /**
     * These six fields keep the views that received click listeners, so unbind() can detach them.
     * In order they hold tv_payOrResBuy, tv_more, tv_copy, tv_copy_express_number,
     * tv_contactService and rl_back, as the assignments below show.
     */
    private View view7f0803ee;
    private View view7f0803d1;
    private View view7f080394;
    private View view7f080396;
    private View view7f080392;
    private View view7f08029f;

    public OrderDetailBuyActivity_ViewBinding(OrderDetailBuyActivity target) {
        // Searches the whole window's decor view, so every id below must exist in the activity's
        // content by the time this runs, or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailBuyActivity_ViewBinding(final OrderDetailBuyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view is not of the given class;
        // the quoted text names the field in that failure message.
        target.in_tvTitle = Utils.findRequiredViewAsType(source, R.id.in_tvTitle, "field 'in_tvTitle'", TextView.class);
        target.lin_time = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'lin_time'", LinearLayout.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.tv_minter = Utils.findRequiredViewAsType(source, R.id.tv_minter, "field 'tv_minter'", TextView.class);
        target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
        target.tv_addressee = Utils.findRequiredViewAsType(source, R.id.tv_addressee, "field 'tv_addressee'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tv_currency'", TextView.class);
        target.tv_bookCurrencyDeduction = Utils.findRequiredViewAsType(source, R.id.tv_bookCurrencyDeduction, "field 'tv_bookCurrencyDeduction'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
        // tv_payOrResBuy is both a field and a click source. It is looked up once as a plain View
        // and then cast, so the field and the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.tv_payOrResBuy, "field 'tv_payOrResBuy' and method 'OnClick'");
        target.tv_payOrResBuy = Utils.castView(view, R.id.tv_payOrResBuy, "field 'tv_payOrResBuy'", TextView.class);
        view7f0803ee = view;
        // Each of the six listeners calls the same target.OnClick with the clicked view as p0.
        // That method must therefore tell the sources apart from the view it receives, for example
        // by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.img_toBeDelivered = Utils.findRequiredViewAsType(source, R.id.img_toBeDelivered, "field 'img_toBeDelivered'", ImageView.class);
        target.img_delivered = Utils.findRequiredViewAsType(source, R.id.img_delivered, "field 'img_delivered'", ImageView.class);
        target.img_signedIn = Utils.findRequiredViewAsType(source, R.id.img_signedIn, "field 'img_signedIn'", ImageView.class);
        // These four are looked up without a type check and stored as plain View, so any kind of
        // view with these ids is accepted.
        target.view_toBeDelivered = Utils.findRequiredView(source, R.id.view_toBeDelivered, "field 'view_toBeDelivered'");
        target.view_delivered_left = Utils.findRequiredView(source, R.id.view_delivered_left, "field 'view_delivered_left'");
        target.view_delivered_right = Utils.findRequiredView(source, R.id.view_delivered_right, "field 'view_delivered_right'");
        target.view_signedIn = Utils.findRequiredView(source, R.id.view_signedIn, "field 'view_signedIn'");
        target.lin_status = Utils.findRequiredViewAsType(source, R.id.lin_status, "field 'lin_status'", LinearLayout.class);
        target.rl_express_number = Utils.findRequiredViewAsType(source, R.id.rl_express_number, "field 'rl_express_number'", RelativeLayout.class);
        target.rl_created_at = Utils.findRequiredViewAsType(source, R.id.rl_created_at, "field 'rl_created_at'", RelativeLayout.class);
        target.rl_sendTime = Utils.findRequiredViewAsType(source, R.id.rl_sendTime, "field 'rl_sendTime'", RelativeLayout.class);
        target.tv_express_number = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tv_express_number'", TextView.class);
        target.tv_created_at = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tv_created_at'", TextView.class);
        target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'OnClick'");
        target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        view7f0803d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.lin_click = Utils.findRequiredViewAsType(source, R.id.lin_click, "field 'lin_click'", LinearLayout.class);
        target.scrollable = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'scrollable'", NestedScrollView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.tv_bookTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bookTotalPrice, "field 'tv_bookTotalPrice'", TextView.class);
        // tv_copy has no field on the activity; only its listener is bound, and view7f080394 is
        // the only reference unbind() has to detach it.
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'OnClick'");
        view7f080394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_express_number, "method 'OnClick'");
        view7f080396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contactService, "method 'OnClick'");
        view7f080392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // rl_back likewise gets only a click listener, and view7f08029f is kept solely for
        // detaching it.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnClick'");
        view7f08029f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailBuyActivity target = this.target;
        // Calling unbind() a second time throws instead of silently doing nothing, because target
        // was nulled by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work so the binding counts as spent even though its views are
        // still being released below.
        this.target = null;

        // After this point the activity's bound fields read null, so any code on the activity that
        // touches them after unbind() gets a NullPointerException.
        target.in_tvTitle = null;
        target.lin_time = null;
        target.tv_order_status = null;
        target.tv_minter = null;
        target.tv_second = null;
        target.tv_addressee = null;
        target.tv_mobile = null;
        target.tv_detail_address = null;
        target.tv_price = null;
        target.tv_currency = null;
        target.tv_bookCurrencyDeduction = null;
        target.tv_message = null;
        target.tv_order_number = null;
        target.recycler_goods = null;
        target.tv_payOrResBuy = null;
        target.img_toBeDelivered = null;
        target.img_delivered = null;
        target.img_signedIn = null;
        target.view_toBeDelivered = null;
        target.view_delivered_left = null;
        target.view_delivered_right = null;
        target.view_signedIn = null;
        target.lin_status = null;
        target.rl_express_number = null;
        target.rl_created_at = null;
        target.rl_sendTime = null;
        target.tv_express_number = null;
        target.tv_created_at = null;
        target.tv_send_time = null;
        target.tv_more = null;
        target.lin_click = null;
        target.scrollable = null;
        target.tv_freight = null;
        target.tv_bookTotalPrice = null;

        // The anonymous listeners capture target, so detaching them stops these views from calling
        // back into the activity once the bindings are gone.
        view7f0803ee.setOnClickListener(null);
        view7f0803ee = null;
        view7f0803d1.setOnClickListener(null);
        view7f0803d1 = null;
        view7f080394.setOnClickListener(null);
        view7f080394 = null;
        view7f080396.setOnClickListener(null);
        view7f080396 = null;
        view7f080392.setOnClickListener(null);
        view7f080392 = null;
        view7f08029f.setOnClickListener(null);
        view7f08029f = null;
    }
}
