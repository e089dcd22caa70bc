/*
 * Exercises the recovery list, detail and return screens against the in-process store under
 * Robolectric. Each test places pickup orders straight into the store with placePickup, moves them
 * on with receiveRecovery and reviewRecovery, then builds a screen and waits on its RecyclerView
 * rows or on store fields. setUp gives each test a fresh store and one logged-in user. waitFor
 * polls while draining the main looper, because data reaches the screens asynchronously. The
 * payment flow taps the balance option on the pay screen and compares the user's cash with the fee
 * or payout the store reports.
 */
package com.dalvano.nest_tree.module_slipcase_mine;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.module_shopping_cart.activity.PayOrderActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.ApplyForReturnActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.MyRecoveryActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.OrderDetailBookRecoveryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.Store;

/** My recovery orders: the list and its amounts, the express number, and the detail after the warehouse's review. */
@RunWith(RobolectricTestRunner.class)
public class MyRecoveryTest {
    /**
     * Fresh for each test; recovery records returned by it are read after UI actions to see what
     * the screens sent.
     */
    private Store store;
    /**
     * The logged-in user who owns every order placed here; its cash is read to check payouts and
     * fees.
     */
    private Store.User user;

    @Before
    public void setUp() {
        store = Backend.start();
        user = Backend.login("13800000003");
    }

    /**
     * Up to 250 passes of a 20 ms sleep and a looper drain, about 5 s; the final assert checks the
     * condition once more.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cond.getAsBoolean());
    }

    /** A pickup order of two books, paid out in cash. */
    private Store.Recovery placePickup() {
        // Takes the first two books with a positive recoveryPrice in map order, each as its id and
        // an empty string; several tests read lines.get(1), so the seeded store must hold at least
        // two such books.
        List<String[]> refs = new ArrayList<>();
        for (Store.Book b : store.books.values()) {
            if (b.recoveryPrice > 0 && refs.size() < 2) refs.add(new String[]{String.valueOf(b.id), ""});
        }
        // Pickup parameters passed to placeRecovery as they are; only the sender name and address
        // come back in assertions.
        Map<String, String> p = new HashMap<>();
        p.put("type", "1");
        p.put("cashback", "2");
        p.put("sender_name", "李四");
        p.put("mobile", "13800000003");
        p.put("province", "广东省");
        p.put("city", "广州市");
        p.put("area", "天河区");
        p.put("detail_address", "二号");
        p.put("date", "2026-12-20");
        p.put("time_slot", "09:00-11:00");
        return store.placeRecovery(user, refs, p);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real height, as in the dialog's 270x196 dp window
    public void aPlacedPickupOrderIsListedWithItsAmountAndTakesItsExpressNumber() throws Exception {
        // The order is placed in the store before the screen is built, so the first load lists it.
        Store.Recovery r = placePickup();
        MyRecoveryActivity screen = Robolectric.buildActivity(MyRecoveryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_myrecovery);
        // Waits for both one adapter item and one laid-out child, since the row's views are read
        // next.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // 预估收益: the yuan drawn in a visible colour, the figures before the point at 18sp
        TextView amount = list.getChildAt(0).findViewById(R.id.tv_estimate_income);
        // The amount must be a Spanned so its size and colour spans can be read.
        Spanned text = (Spanned) amount.getText();
        assertEquals("￥" + Store.money(r.estimatePrice), text.toString());
        // A non-zero alpha means neither the text colour nor any colour span leaves the amount
        // invisible.
        assertTrue(Color.alpha(amount.getCurrentTextColor()) > 0);
        for (ForegroundColorSpan c : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            assertTrue(Color.alpha(c.getForegroundColor()) > 0);
        }
        AbsoluteSizeSpan size = text.getSpans(0, text.length(), AbsoluteSizeSpan.class)[0];
        assertEquals(18, size.getSize());
        // For a text like ￥12.50 the 18sp span starts at 1, after the currency sign, and ends at
        // 3, the index of the point.
        assertEquals(1, text.getSpanStart(size));
        assertEquals(text.toString().indexOf("."), text.getSpanEnd(size));

        // 填写物流 opens the express-number dialog; its 确定 sends the number for this order.
        Finger.tap(list.getChildAt(0).findViewById(R.id.btnStatus));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edit_input)).setText("SF1029384756");
        Finger.tap(dialog.findViewById(R.id.tv_sure));
        // The store records the number sent on the order object itself, so its express field is
        // polled.
        waitFor(() -> "SF1029384756".equals(r.express));
        assertEquals("SF1029384756", r.express);
    }

    @Test
    public void anEmptyExpressNumberShowsTheServersMessage() throws Exception {
        placePickup();
        MyRecoveryActivity screen = Robolectric.buildActivity(MyRecoveryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_myrecovery);
        // One laid-out row is enough here; the amount is not checked.
        waitFor(() -> list.getChildCount() == 1);
        TextView button = list.getChildAt(0).findViewById(R.id.btnStatus);
        assertEquals("填写物流", button.getText().toString());
        Finger.tap(button);
        // The presenter's toast helper (PictureSelector's ToastUtils.s) drops a toast that comes
        // within 1.5 s of the one before, which an earlier test may have shown.
        Thread.sleep(1500);
        // The dialog's input is left empty, so the store is expected to refuse and the screen to
        // toast its message.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> "请填写快递单号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请填写快递单号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterReviewTheDetailShowsBothListsAndTheWalletHasThePayout() throws Exception {
        Store.Recovery r = placePickup();
        long cashBefore = user.cash;
        // Receiving must precede the review, which works on a received order.
        store.receiveRecovery(r.id);
        Store.RecoveryLine refused = r.lines.get(1);
        // Refusing the second line leaves the first passed, and the store credits that line's
        // price to the user's cash straight away.
        store.reviewRecovery(r.id, Collections.singleton(refused.bookId), "有笔记");
        assertEquals(cashBefore + r.lines.get(0).price, user.cash);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailBookRecoveryActivity.class)
                .putExtra("recovery_id", String.valueOf(r.id));
        OrderDetailBookRecoveryActivity detail = Robolectric.buildActivity(OrderDetailBookRecoveryActivity.class, intent).setup().get();
        RecyclerView pass = detail.findViewById(R.id.recycler_pass);
        RecyclerView unPass = detail.findViewById(R.id.recycler_unPass);
        // Each list is expected to hold one book: the passed first line and the refused second.
        waitFor(() -> pass.getAdapter().getItemCount() == 1 && unPass.getAdapter().getItemCount() == 1);
    }

    @Test
    public void returnRequestForRefusedBooksIsPaidAndRecorded() throws Exception {
        Store.Recovery r = placePickup();
        store.receiveRecovery(r.id);
        store.reviewRecovery(r.id, Collections.singleton(r.lines.get(1).bookId), "有笔记");
        Map<String, String> home = new HashMap<>();
        home.put("addressee", "李四");
        home.put("mobile", "13800000003");
        home.put("province", "广东省");
        home.put("detail_address", "二号");
        // A saved address lets the return screen fill in the addressee, which the test waits for
        // before paying.
        store.saveAddress(user, null, home);
        // The quoted fee is read before paying and must equal the exact drop in cash afterwards.
        long fee = store.quoteSendBack(user, r.id);
        long cashBefore = user.cash;

        // The signed order's detail offers the return of the refused book; its fee tip leads on to the return screen.
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailBookRecoveryActivity.class)
                .putExtra("recovery_id", String.valueOf(r.id));
        OrderDetailBookRecoveryActivity detail = Robolectric.buildActivity(OrderDetailBookRecoveryActivity.class, detailIntent).setup().get();
        // The return button is the tv_type view inside lin_passList; it is ready once its text
        // equals the applyForReturn string.
        android.widget.TextView back = detail.findViewById(R.id.lin_passList).findViewById(R.id.tv_type);
        waitFor(() -> back.getText().toString().equals(detail.getString(R.string.applyForReturn)));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500)); // the page's loading view
        Finger.tap(back);
        // Tapping return shows a fee dialog first; its sure button starts the return screen.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // peek waits without consuming the intent, so the following get still returns it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApplyForReturnActivity.class.getName(), intent.getComponent().getClassName());
        ApplyForReturnActivity apply = Robolectric.buildActivity(ApplyForReturnActivity.class, intent).setup().get();
        android.widget.TextView addressee = apply.findViewById(R.id.tv_addressee);
        waitFor(() -> addressee.getText().toString().equals("李四"));
        Finger.tap(apply.findViewById(R.id.tv_payNow));
        // Read without waiting, so the pay screen is expected to be started within the tap itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());

        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, next).setup().get();
        Finger.tap(pay.findViewById(com.dalvano.nest_tree.module_shopping_cart.R.id.rl_balance));
        Finger.tap(pay.findViewById(com.dalvano.nest_tree.module_shopping_cart.R.id.tv_payNow));
        // A paid return sets the order's type to 2; the sender name then comes from the saved
        // address.
        waitFor(() -> r.type == 2);
        assertEquals(cashBefore - fee, user.cash);
        assertEquals("李四", r.senderName);
    }

    @Test
    public void twoReviewedOrdersEachListTheirOwnBooks() throws Exception {
        Store.Recovery refusedOne = placePickup();
        // The second order is reviewed with an empty refused set and reason, so both its lines
        // pass.
        Store.Recovery allPassed = placePickup();
        store.receiveRecovery(refusedOne.id);
        store.reviewRecovery(refusedOne.id, Collections.singleton(refusedOne.lines.get(1).bookId), "有笔记");
        store.receiveRecovery(allPassed.id);
        store.reviewRecovery(allPassed.id, Collections.<Long>emptySet(), "");
        MyRecoveryActivity screen = Robolectric.buildActivity(MyRecoveryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_myrecovery);
        waitFor(() -> list.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            android.view.View row = list.getChildAt(i);
            // A row counts as refused when its unPass list is shown; refused rows list one book in
            // each list, the all-passed row two passed and none refused.
            boolean refused = row.findViewById(R.id.recycler_unPass).isShown();
            assertEquals(refused ? 1 : 2, ((RecyclerView) row.findViewById(R.id.recycler_pass)).getAdapter().getItemCount());
            assertEquals(refused ? 1 : 0, ((RecyclerView) row.findViewById(R.id.recycler_unPass)).getAdapter().getItemCount());
        }
    }

    @Test
    public void aRowThatShowedAWaitingReturnOffersTheNextOrdersReturn() throws Exception {
        Store.Recovery waiting = placePickup();
        store.receiveRecovery(waiting.id);
        store.reviewRecovery(waiting.id, Collections.singleton(waiting.lines.get(1).bookId), "有笔记");
        // Sets type 2 directly on the store object, the state a paid return leaves, so the first
        // load shows a waiting return.
        waiting.type = 2;
        MyRecoveryActivity screen = Robolectric.buildActivity(MyRecoveryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_myrecovery);
        waitFor(() -> list.getChildCount() == 1);
        Store.Recovery refused = placePickup();
        store.receiveRecovery(refused.id);
        store.reviewRecovery(refused.id, Collections.singleton(refused.lines.get(1).bookId), "有笔记");

        // The same screen refreshes, so rows that showed the waiting order are bound again with
        // the new list.
        screen.binding.smartrefresh.autoRefresh();
        waitFor(() -> list.getChildCount() == 2);
        ArrayList<android.view.View> back = new ArrayList<>();
        list.getChildAt(0).findViewsWithText(back, "申请寄回", android.view.View.FIND_VIEWS_WITH_TEXT);
        // get(0) fails if the first row has no view with text 申请寄回 at all; found, it must accept
        // taps.
        assertTrue("the return button can be pressed", back.get(0).isClickable());
    }

    @Test
    public void tappingTheSecondOrderOpensItsDetail() throws Exception {
        placePickup();
        placePickup();
        MyRecoveryActivity screen = Robolectric.buildActivity(MyRecoveryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_myrecovery);
        waitFor(() -> list.getChildCount() == 2);
        // Only the started activity's class is checked, not which order's id it carries.
        Finger.tap(list.getChildAt(1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailBookRecoveryActivity.class.getName(), next.getComponent().getClassName());
    }
}
