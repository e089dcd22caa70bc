/*
 * Drives the pin book detail screen end to end under Robolectric against the in-process store that
 * Backend.start returns, then checks that store's fields directly. Each test logs in a buyer with
 * a fixed cash balance, opens the detail screen for the variant chosen in setUp, and taps through
 * the dialogs, order confirmation and balance payment. The test builds each next screen itself
 * from the intent the previous screen started, which it reads off the shadow application. waitFor
 * polls a condition while draining the main looper, because server answers reach the screens
 * asynchronously. nextStarted pops started intents until one matches, so unmatched intents are
 * consumed along the way.
 */
package com.dalvano.nest_tree.module_slipcase_home;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.module_shopping_cart.activity.PayOrderActivity;
import com.dalvano.nest_tree.module_shopping_cart.activity.PayResultActivity;
import com.dalvano.nest_tree.module_shopping_cart.activity.SurePinOrderActivity;
import com.dalvano.nest_tree.module_slipcase_home.activity.PinBookDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.Store;

/** Opening and joining a group from the pin book detail screen, paid by balance; subscribing. */
@RunWith(RobolectricTestRunner.class)
public class PinGroupTest {
    /**
     * Set fresh in setUp for each test; tests both change its fields (cash, stock, pin status) and
     * read them back, so UI actions and assertions work on the same store.
     */
    private Store store;
    /**
     * The first variant in the store's iteration order that passes the filter in setUp; every test
     * works on this variant's book.
     */
    private Store.Variant pinVariant;

    @Before
    public void setUp() {
        store = Backend.start();
        // The loop breaks on the first match, so the map's iteration order decides which
        // qualifying variant is used.
        for (Store.Variant v : store.variants.values()) {
            // A pin book with no seeded groups, so the screen lists only the groups a test opens.
            if (v.pinPrice > 0 && v.num > 1 && store.books.get(v.bookId).ownerId == 0
                    && store.pins.values().stream().noneMatch(p -> p.bookId == v.bookId)) {
                pinVariant = v;
                break;
            }
        }
        // Stops the test early if the seeded store holds no variant meeting all four conditions.
        assertNotNull(pinVariant);
    }

    /**
     * Polls up to 250 times with a 20 ms sleep and a main-looper drain each time, about 5 s in
     * all; the final assert checks once more, so a condition that turns true on the last pass
     * still succeeds.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cond.getAsBoolean());
    }

    /** The next started intent that satisfies test, skipping others. */
    private static Intent nextStarted(java.util.function.Predicate<Intent> test) throws InterruptedException {
        // A one-element array lets the lambda record the match, since a local captured by a lambda
        // must be effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity removes the intent from the queue, so intents that fail the
            // predicate are gone for any later call.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && test.test(i)) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private static Intent nextStarted(Class<? extends Activity> cls) throws InterruptedException {
        // Matches on the component class name; intents with no component, such as a chooser, never
        // match.
        return nextStarted(i -> i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()));
    }

    /**
     * Depth-first search returning the first TextView, buttons included, whose text equals the
     * given string exactly; null when none does.
     */
    private static View findByText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The detail screen as the group list opens it, once the detail and the conditions arrived. */
    private PinBookDetailActivity openDetail() throws InterruptedException {
        // The book id goes in as a String and the variant id as an int, narrowed from the store's
        // value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinBookDetailActivity.class)
                .putExtra("id", String.valueOf(pinVariant.bookId))
                .putExtra("stock_num_id", (int) pinVariant.id);
        // setup() takes the activity through create, start and resume, so its requests to the
        // store are already issued.
        PinBookDetailActivity detail = Robolectric.buildActivity(PinBookDetailActivity.class, intent).setup().get();
        TextView condition = detail.findViewById(R.id.tv_condition);
        TextView bookName = detail.findViewById(R.id.tv_book_name);
        String name = store.books.get(pinVariant.bookId).name;
        // Ready once the store's book name is on screen and the condition text is non-empty; both
        // arrive from the server.
        waitFor(() -> name.equals(bookName.getText().toString()) && condition.getText().length() > 0);
        return detail;
    }

    /** Confirm order with a picked address, then pay by balance; returns the result screen's share text. */
    private String payByBalance(Intent sure) throws InterruptedException {
        // The confirm screen is built from the intent the detail screen started, not created by
        // the framework.
        SurePinOrderActivity order = Robolectric.buildActivity(SurePinOrderActivity.class, sure).setup().get();
        Intent picked = new Intent().putExtra("addressee", "Li").putExtra("mobile", "13800000001")
                .putExtra("region", "浙江省杭州市西湖区").putExtra("province", "浙江省").putExtra("detail_address", "1 Road");
        // Delivers an address as if the picker had returned it, since no picker screen runs; the
        // looper drain lets the screen show it before pay is tapped.
        order.onActivityResult(100, Activity.RESULT_OK, picked);
        ShadowLooper.idleMainLooper();
        Finger.tap(order.findViewById(com.dalvano.nest_tree.module_shopping_cart.R.id.tv_payNow));
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, nextStarted(PayOrderActivity.class)).setup().get();
        // Balance must be selected before pay is tapped, or the payment would not be made from the
        // buyer's cash.
        Finger.tap(pay.findViewById(com.dalvano.nest_tree.module_shopping_cart.R.id.rl_balance));
        Finger.tap(pay.findViewById(com.dalvano.nest_tree.module_shopping_cart.R.id.tv_payNow));
        // Only creation is needed; the result screen then starts a share chooser, whose wrapped
        // send intent carries the text returned.
        Robolectric.buildActivity(PayResultActivity.class, nextStarted(PayResultActivity.class)).setup();
        Intent chooser = nextStarted(i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * The returned user object has cash set to 100000 and coins to 0, enough for the balance
     * payments these tests make.
     */
    private Store.User buyer(String mobile) {
        Store.User user = Backend.login(mobile);
        user.cash = 100000;
        user.coins = 0;
        return user;
    }

    /** Opens a group on the pin book as mobile and returns the share text. */
    private String openGroup(String mobile) throws InterruptedException {
        buyer(mobile);
        PinBookDetailActivity detail = openDetail();
        // Opening a group shows a dialog first; tapping its button labelled 发起拼团 starts the
        // confirm screen.
        Finger.tap(detail.findViewById(R.id.tvOpenGroup));
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Finger.tap(findByText(dialog.getWindow().getDecorView(), "发起拼团"));
        return payByBalance(nextStarted(SurePinOrderActivity.class));
    }

    /** The one group on the test's pin book. */
    private Store.Pin newGroup() {
        // Exactly one pin is expected, because setUp chose a book with no seeded pins and the
        // callers open one group.
        Store.Pin[] found = store.pins.values().stream().filter(p -> p.bookId == pinVariant.bookId).toArray(Store.Pin[]::new);
        assertEquals(1, found.length);
        return found[0];
    }

    @Test
    public void openingAGroupPaidByBalanceMakesAGroupOfOneAndSharesItsLink() throws InterruptedException {
        // A new group has status 1, no joiner yet, the chosen variant, a share link carrying its
        // id, and an initiator order with payStatus 2.
        String text = openGroup("13800000021");
        Store.User user = store.userByMobile("13800000021");

        Store.Pin pin = newGroup();
        assertEquals(user.id, pin.initiatorId);
        assertEquals(0, pin.joinerId);
        assertEquals(1, pin.status);
        assertEquals(pinVariant.id, pin.variantId);
        assertTrue(text, text.contains("pinlogsid=" + pin.id));
        assertEquals(2, store.orders.get(pin.initiatorOrder).payStatus);
    }

    @Test
    public void aSecondUserJoinsTheOpenGroup() throws InterruptedException {
        openGroup("13800000021");
        Store.Pin pin = newGroup();

        // The second buyer logs in before the detail screen is built, so the screen is seen by the
        // joiner.
        Store.User second = buyer("13800000022");
        PinBookDetailActivity detail = openDetail();
        View[] join = new View[1];
        // The join button exists only once the list of open groups has loaded, so the lookup
        // itself is retried until non-null.
        waitFor(() -> (join[0] = detail.findViewById(R.id.tvStartGroup)) != null);
        Finger.tap(join[0]);
        Intent sure = nextStarted(SurePinOrderActivity.class);
        // The confirm intent must carry the open group's id as an int extra named pin_logs_id.
        assertEquals((int) pin.id, sure.getExtras().getInt("pin_logs_id"));
        payByBalance(sure);

        // The pin read before joining is polled, so the store is expected to update that same
        // object in place, from status 1 to 2.
        waitFor(() -> pin.status == 2);
        assertEquals(second.id, pin.joinerId);
        // Joining must not create a second pin on the book.
        assertEquals(pin, newGroup());
    }

    @Test
    public void aRefreshedDetailListsAGroupOpenedMeanwhile() throws InterruptedException {
        openGroup("13800000021");
        buyer("13800000022");
        PinBookDetailActivity detail = openDetail();
        View groups = detail.findViewById(R.id.recycleView);
        waitFor(() -> findByText(groups, "书友0021") != null);
        // Opening another group logs in a different buyer; the next line logs the viewer back in
        // before the still-open detail screen refreshes.
        openGroup("13800000026");
        Backend.login("13800000022");

        // The screen is not rebuilt; only the pull-to-refresh can bring the newly opened group
        // into the list.
        detail.binding.smartrefresh.autoRefresh();
        waitFor(() -> findByText(groups, "书友0026") != null);
    }

    @Test
    public void subscribeThenUnsubscribe() throws InterruptedException {
        Store.User user = buyer("13800000023");
        // With every variant of the book at zero stock, the cart button is expected to read iWant
        // and act as a subscribe toggle.
        for (Store.Variant v : store.variantsOf(pinVariant.bookId)) v.num = 0;
        PinBookDetailActivity detail = openDetail();
        TextView button = detail.findViewById(R.id.tv_join_myCart);
        assertEquals(detail.getString(R.string.iWant), button.getText().toString());

        Finger.tap(button);
        // The store changes first; the label is checked separately because it only turns once the
        // answer reaches the screen.
        waitFor(() -> store.subscriptionsOf(user.id).contains(pinVariant.bookId));
        waitFor(() -> detail.getString(R.string.reserved).equals(button.getText().toString()));

        Finger.tap(button);
        waitFor(() -> !store.subscriptionsOf(user.id).contains(pinVariant.bookId));
        waitFor(() -> detail.getString(R.string.iWant).equals(button.getText().toString()));
    }

    @Test
    public void aSecondCartTapAddsNothingMore() throws InterruptedException {
        Store.User user = buyer("13800000025");
        PinBookDetailActivity detail = openDetail();
        TextView button = detail.findViewById(R.id.tv_join_myCart);
        Finger.tap(button);
        TextView badge = detail.findViewById(R.id.tv_size);
        // The badge reading 1 shows the first tap reached the cart.
        waitFor(() -> "1".contentEquals(badge.getText()));

        Finger.tap(button);
        // There is no change to wait for after the second tap, so the looper is drained for about
        // half a second before the cart line's num is checked.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("the book is already in the cart", 1, store.cartOf(user.id).get(0).num);
    }

    @Test
    public void collectToggles() throws InterruptedException {
        Store.User user = buyer("13800000024");
        PinBookDetailActivity detail = openDetail();
        Finger.tap(detail.findViewById(R.id.tv_collect));
        waitFor(() -> store.collectionOf(user.id).contains(pinVariant.bookId));
        // The screen turns the toggle over only when the server's answer reaches it.
        int collectedColor = detail.getResources().getColor(R.color.colorFA);
        waitFor(() -> detail.binding.tvCollect.getCurrentTextColor() == collectedColor);
        Finger.tap(detail.findViewById(R.id.tv_collect));
        // The second tap comes only after the collected colour shows, so it runs against the
        // screen's collected state.
        waitFor(() -> !store.collectionOf(user.id).contains(pinVariant.bookId));
    }

    /** The woven @CheckLogin advice keeps a logged-out user's collect from running (see the README on its login redirect). */
    @Test
    public void aLoggedOutCollectDoesNotRun() throws InterruptedException {
        // No buyer call precedes this, so the screen is opened logged out.
        PinBookDetailActivity detail = openDetail();
        Finger.tap(detail.findViewById(R.id.tv_collect));
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Every user's collection is checked, which relies on the seeded store having none.
        for (Store.User u : store.users.values()) {
            assertTrue(store.collectionOf(u.id).isEmpty());
        }
    }

    @Test
    public void shareScreenOffersTheBookCard() throws InterruptedException {
        buyer("13800000025");
        PinBookDetailActivity detail = openDetail();
        // img_right2 starts the share screen; its tv_save then starts a chooser whose text must
        // contain the book's name.
        Finger.tap(detail.findViewById(R.id.img_right2));
        Intent card = nextStarted(com.dalvano.nest_tree.module_slipcase_home.activity.ShareActivity.class);
        Activity share = Robolectric.buildActivity(com.dalvano.nest_tree.module_slipcase_home.activity.ShareActivity.class, card).setup().get();
        Finger.tap(share.findViewById(R.id.tv_save));
        Intent chooser = nextStarted(i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(store.books.get(pinVariant.bookId).name));
    }
}
