/*
 * End-to-end Robolectric tests of the shopping flow. A seeded cart is opened in MyCartActivity,
 * settled into SureOrderActivity, given an address and paid in PayOrderActivity, all by tapping
 * real views with Finger. The tests then check the server's Store for orders, stock, cart and
 * balance. Screens do not open one another here: the test reads the intent each screen started
 * from the application shadow and builds the next activity from it. Replies arrive from other
 * threads, so waitFor polls a condition while draining the main looper, and each step waits for
 * the views a reply fills before tapping.
 */
package com.dalvano.nest_tree.module_shopping_cart;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.common.utils.RxDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.dalvano.nest_tree.module_shopping_cart.activity.MyCartActivity;
import com.dalvano.nest_tree.module_shopping_cart.activity.PayOrderActivity;
import com.dalvano.nest_tree.module_shopping_cart.activity.PayResultActivity;
import com.dalvano.nest_tree.module_shopping_cart.activity.SureOrderActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.AddressReceivingGoodsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.Store;

/** Cart → confirm order → pay, through the app's own screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderPayTest {
    private Store store;
    private Store.User user;
    /**
     * The variants setUp put in the cart, in the order they were added; the tests compare their
     * stock and count against the store afterwards.
     */
    private final List<Store.Variant> bought = new ArrayList<>();

    @Before
    public void setUp() {
        store = Backend.start();
        user = Backend.login("13800000001");
        // A large cash balance and zero coins keep the balance payment from failing for lack of
        // funds and keep coins out of the totals unless a test sets them itself.
        user.cash = 100000;
        user.coins = 0;
        // Takes the first two books, in the map's iteration order, whose main variant has more
        // than one copy in stock, so buying one still leaves stock to compare. The tests assume
        // the seed holds at least two such books.
        for (Store.Book b : store.books.values()) {
            Store.Variant v = store.mainVariant(b.id);
            if (v != null && v.num > 1 && bought.size() < 2) {
                store.addToCart(user.id, v.id, 1);
                bought.add(v);
            }
        }
    }

    /**
     * Up to 250 rounds of 20 ms, about five seconds, followed by one last check as the assertion,
     * so a condition that never holds fails here instead of hanging.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Each getNextStartedActivity call consumes an intent, so intents for other activities started
     * in the meantime are dropped while waiting; the first match is kept and returned.
     */
    private static Intent nextStarted(Class<? extends Activity> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Matched on the component's class name; an intent without a component is passed over.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private MyCartActivity openCart() throws InterruptedException {
        MyCartActivity cart = Robolectric.buildActivity(MyCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recycler_mycart);
        // Waits until the list shows one row per bought variant, which means the cart reply has
        // arrived and been bound.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == bought.size());
        return cart;
    }

    /** Settles the cart and confirms the order with an address picked in the address screen. */
    private PayOrderActivity settleAndConfirm() throws InterruptedException {
        MyCartActivity cart = openCart();
        Finger.tap(cart.findViewById(R.id.tv_settlementOrDelete));
        Intent sure = nextStarted(SureOrderActivity.class);
        SureOrderActivity order = Robolectric.buildActivity(SureOrderActivity.class, sure).setup().get();
        RecyclerView rows = order.findViewById(R.id.recycler_sureorder);
        // Two rows, one per bought variant, show that the order details have loaded.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The screen's list of regions it does not deliver to is its own request; a user picks an address after it.
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(order, "disableAddress") != null);
        Finger.tap(order.findViewById(R.id.rl_location));
        // The address screen is only checked as started; the test then answers for it by calling
        // onActivityResult directly with the extras of a picked address.
        nextStarted(AddressReceivingGoodsActivity.class);
        Intent picked = new Intent().putExtra("addressee", "Li").putExtra("mobile", "13800000001")
                .putExtra("region", "浙江省杭州市西湖区").putExtra("province", "浙江省").putExtra("detail_address", "1 Road");
        // The addressee assertion right after shows that the screen accepted this request code and
        // filled the address from the extras.
        order.onActivityResult(100, Activity.RESULT_OK, picked);
        assertEquals("Li", ((android.widget.TextView) order.findViewById(R.id.tv_addressee)).getText().toString());
        android.widget.TextView postage = order.findViewById(R.id.tv_postage);
        // The postage text changes to either of its two final forms only once the freight for the
        // address has been worked out.
        waitFor(() -> postage.getText().toString().contains("￥") || postage.getText().toString().contains("免运费"));
        Finger.tap(order.findViewById(R.id.tv_payNow));
        Intent pay = nextStarted(PayOrderActivity.class);
        // The pay screen is built from the intent the order screen started, so the order it was
        // given travels with it.
        return Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
    }

    @Test
    public void twoBooksSettledAndPaidByBalance() throws InterruptedException {
        // Stock is captured before the flow so that stock after payment can be compared with it.
        int stock0 = bought.get(0).num, stock1 = bought.get(1).num;
        PayOrderActivity pay = settleAndConfirm();
        // rl_balance chooses payment from the cash balance set in setUp.
        Finger.tap(pay.findViewById(R.id.rl_balance));
        Finger.tap(pay.findViewById(R.id.tv_payNow));
        // The result screen starting shows the payment request has come back.
        nextStarted(PayResultActivity.class);

        List<Store.Order> orders = store.ordersOf(user.mobile);
        assertEquals(1, orders.size());
        Store.Order o = orders.get(0);
        assertEquals(2, o.payStatus);
        assertEquals(2, o.lines.size());
        // The whole order price comes out of cash: a price of 3500 would leave 96500.
        assertEquals(100000 - o.price, user.cash);
        // Each bought variant loses exactly the one copy put in the cart.
        assertEquals(stock0 - 1, store.stock(bought.get(0).id));
        assertEquals(stock1 - 1, store.stock(bought.get(1).id));
        // Paying removes the ordered lines from the cart.
        assertTrue(store.cartOf(user.id).isEmpty());
    }

    @Test
    public void aSecondAddressAfterTurningCoinsOnShowsTheUndiscountedTotal() throws InterruptedException {
        // Gives the user coins, so the screen can offer the coin deduction.
        user.coins = 10000;
        MyCartActivity cart = openCart();
        Finger.tap(cart.findViewById(R.id.tv_settlementOrDelete));
        SureOrderActivity order = Robolectric.buildActivity(SureOrderActivity.class, nextStarted(SureOrderActivity.class)).setup().get();
        RecyclerView rows = order.findViewById(R.id.recycler_sureorder);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Each of these fields is filled by its own reply, so both are waited for before the
        // address is given.
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(order, "disableAddress") != null
                && org.robolectric.util.ReflectionHelpers.getField(order, "surplusCurrency") != null);
        Intent picked = new Intent().putExtra("addressee", "Li").putExtra("mobile", "13800000001")
                .putExtra("region", "浙江省杭州市西湖区").putExtra("province", "浙江省").putExtra("detail_address", "1 Road");
        android.widget.TextView total = order.findViewById(R.id.tvTotalDiscountPrice);
        View deduction = order.findViewById(R.id.rl_bookCurrencyDeduction);
        order.onActivityResult(100, Activity.RESULT_OK, picked);
        android.widget.TextView postage = order.findViewById(R.id.tv_postage);
        waitFor(() -> postage.getText().toString().contains("￥") || postage.getText().toString().contains("免运费"));
        // The total before coins are turned on, captured once the freight is included.
        String undiscounted = total.getText().toString();

        // imgCurrencyType turns coin deduction on: the deduction row appears and the total
        // changes.
        Finger.tap(order.findViewById(R.id.imgCurrencyType));
        assertEquals(View.VISIBLE, deduction.getVisibility());
        assertTrue(!undiscounted.equals(total.getText().toString()));
        // The freight for the second address turns the coins off again, so the total is the undiscounted one.
        order.onActivityResult(100, Activity.RESULT_OK, picked);
        // The deduction row going GONE marks the freight reply for the second address as handled.
        waitFor(() -> deduction.getVisibility() == View.GONE);
        assertEquals(undiscounted, total.getText().toString());
    }

    @Test
    public void alipayEndsUnpaidAndTheOrderStaysUnpaid() throws InterruptedException {
        PayOrderActivity pay = settleAndConfirm();
        Finger.tap(pay.findViewById(R.id.rl_alipay));
        android.widget.ImageView mark = pay.findViewById(R.id.img_alipay);
        // With rl_alipay chosen, its mark is drawn as the view's background from
        // R.mipmap.nav_check_selected and has no src drawable; the shadow records which resource
        // created that background.
        assertTrue("the chosen method's mark shows", mark.getDrawable() == null
                && shadowOf(mark.getBackground()).getCreatedFromResId() == R.mipmap.nav_check_selected);
        Finger.tap(pay.findViewById(R.id.tv_payNow));
        // No result screen is checked on this path, so the pay screen finishing is what marks its
        // end.
        waitFor(pay::isFinishing);

        List<Store.Order> orders = store.ordersOf(user.mobile);
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).payStatus);
        // The cash balance is untouched because this path does not pay from cash.
        assertEquals(100000, user.cash);
    }

    @Test
    public void wechatNotInstalledPlacesNoOrder() throws InterruptedException {
        PayOrderActivity pay = settleAndConfirm();
        Finger.tap(pay.findViewById(R.id.rl_weichat));
        Finger.tap(pay.findViewById(R.id.tv_payNow));
        // Drained so that any toast shown by the click's follow-up work is recorded.
        ShadowLooper.idleMainLooper();
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        // The store staying empty shows the refusal comes before any order is created.
        assertTrue(store.ordersOf(user.mobile).isEmpty());
    }

    @Test
    public void settleWithNothingSelectedShowsTheHint() throws InterruptedException {
        MyCartActivity cart = openCart();
        // All rows are chosen on load; the select-all toggle starts off, so its second press clears them.
        Finger.tap(cart.findViewById(R.id.rl_selectAll));
        Finger.tap(cart.findViewById(R.id.rl_selectAll));
        ShadowLooper.idleMainLooper();
        // Tapped with nothing selected, so the screen must answer with its hint instead of
        // starting the order screen.
        Finger.tap(cart.findViewById(R.id.tv_settlementOrDelete));
        ShadowLooper.idleMainLooper();
        // hint14 is read through the activity, so the comparison uses the string for the current
        // locale.
        assertEquals(cart.getString(R.string.hint14), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Either nothing was started or something other than SureOrderActivity was; the hint must
        // not be followed by moving on.
        assertTrue(next == null || !SureOrderActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    /** Listens for the cart badge count the cart page posts for the main screen. */
    public static class BadgeListener {
        /**
         * volatile so a value written by whichever thread posts the event is seen by the test
         * thread.
         */
        public volatile String count;

        @Subscribe
        public void onEvent(RxDataEvent event) {
            // Only events with code 86 are taken as the badge count; other RxDataEvents are
            // ignored.
            if (event.code == 86) count = event.value;
        }
    }

    @Test
    public void cartPostsItsCountForTheMainBadge() throws InterruptedException {
        BadgeListener badge = new BadgeListener();
        // Registered before the cart opens, so the count posted while it loads is caught;
        // unregistered in finally, so this listener does not stay on the default bus for later
        // tests.
        EventBus.getDefault().register(badge);
        try {
            openCart();
            // Two variants in the cart make the count "2", kept as the String the event carries.
            assertEquals("2", badge.count);
        } finally {
            EventBus.getDefault().unregister(badge);
        }
    }
}
