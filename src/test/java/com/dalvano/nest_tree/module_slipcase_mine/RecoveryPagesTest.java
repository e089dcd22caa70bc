/*
 * Drives the recovery pages of the user centre against a Store from Backend. It checks that the
 * list and detail screens show the recovery placed in setUp. It also checks that a send-back
 * application carries the address picked in the chooser through payment into the store's record.
 * Each test starts from a fresh store, a logged-in user and one recovery of two books. Activities
 * are built with Robolectric, waitFor polls until answers from background requests have run on the
 * main looper, and results between activities are passed on by hand through shadows.
 */
package com.dalvano.nest_tree.module_slipcase_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.Finger;
import com.dalvano.nest_tree.module_shopping_cart.activity.PayOrderActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.AddressReceivingGoodsActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.ApplyForReturnActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.MyRecoveryActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.OrderDetailBookRecoveryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.server.Store;

/** My recovery orders show their data; a return goes to the address the user picks. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryPagesTest {
    /**
     * Created fresh for each test by Backend.start. Tests change it directly (receive, review,
     * save addresses) to put the recovery into the state a screen expects.
     */
    private Store store;
    private Store.User user;
    /**
     * Read live rather than copied out, so waitFor can watch its type change after payment.
     */
    private Store.Recovery recovery;

    @Before
    public void setUp() {
        store = Backend.start();
        user = Backend.login("13800000003");
        // Book refs in the shape placeRecovery takes: the id as a string and an empty second
        // element.
        List<String[]> refs = new ArrayList<>();
        for (Store.Book b : store.books.values()) {
            // Only books with a positive recoveryPrice qualify, and at most the first two found
            // are taken. With fewer than two such books, recovery.lines.get(1) in the return test
            // fails.
            if (b.recoveryPrice > 0 && refs.size() < 2) refs.add(new String[]{String.valueOf(b.id), ""});
        }
        // Placed with type "1" from the address form; the list test expects this recovery to be
        // the only row.
        recovery = store.placeRecovery(user, refs, address("李四", "1"));
    }

    /**
     * Polls up to 250 times, 20 ms apart, so at most about 5 s. Each pass idles the main looper so
     * callbacks posted from request threads run. The final assert fails the test if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Builds the address form the store takes. Only the name and type vary, so two saved addresses
     * differ in who they go to and in type.
     */
    private static Map<String, String> address(String name, String type) {
        Map<String, String> p = new HashMap<>();
        p.put("type", type);
        p.put("cashback", "2");
        p.put("sender_name", name);
        p.put("addressee", name);
        p.put("mobile", "13800000003");
        p.put("province", "广东省");
        p.put("city", "广州市");
        p.put("area", "天河区");
        p.put("detail_address", "二号");
        p.put("date", "2026-12-20");
        p.put("time_slot", "09:00-11:00");
        return p;
    }

    @Test
    public void theListAndTheDetailShowTheirData() throws Exception {
        MyRecoveryActivity screen = Robolectric.buildActivity(MyRecoveryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_myrecovery);
        // Waits until the adapter exists and holds exactly one row, the recovery from setUp.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue("the list shows, not the no-network page", list.isShown());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailBookRecoveryActivity.class)
                .putExtra("recovery_id", String.valueOf(recovery.id));
        OrderDetailBookRecoveryActivity detail = Robolectric.buildActivity(OrderDetailBookRecoveryActivity.class, intent).setup().get();
        TextView number = detail.findViewById(R.id.tv_recovery_number);
        // contentEquals compares the CharSequence from getText as it is, so this passes as soon as
        // the number is bound.
        waitFor(() -> recovery.number.contentEquals(number.getText()));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS); // the screen ends its loading page 1.5 s after the answer
        // isShown is false while the view or any ancestor is hidden, which tells the detail layout
        // apart from the no-network page.
        assertTrue("the detail shows, not the no-network page", number.isShown());
    }

    @Test
    public void theReturnGoesToThePickedAddress() throws Exception {
        // Receiving and then reviewing refuses the second line with a note, so the recovery has a
        // refused book to send back.
        store.receiveRecovery(recovery.id);
        store.reviewRecovery(recovery.id, Collections.singleton(recovery.lines.get(1).bookId), "有笔记");
        // Two saved addresses: the first matches the recovery's sender, and the second is the one
        // the test later picks as chooser row 1.
        store.saveAddress(user, null, address("李四", "1"));
        store.saveAddress(user, null, address("王五", "0"));
        // The store's quote is passed on as total_price, formatted by Store.money as the apply
        // screen receives it.
        long fee = store.quoteSendBack(user, recovery.id);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyForReturnActivity.class)
                .putExtra("recovery_id", String.valueOf(recovery.id)).putExtra("total_price", Store.money(fee));
        ApplyForReturnActivity apply = Robolectric.buildActivity(ApplyForReturnActivity.class, intent).setup().get();
        TextView addressee = apply.findViewById(R.id.tv_addressee);
        // The screen first fills in the address matching the recovery's sender; waiting for it
        // makes the later assertion show a real change.
        waitFor(() -> addressee.getText().toString().equals("李四"));
        // Tapping the address row starts the chooser for a result, and the test builds that
        // activity itself from the captured intent.
        Finger.tap(apply.findViewById(R.id.rl_choiceCity));
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        AddressReceivingGoodsActivity chooser = Robolectric.buildActivity(AddressReceivingGoodsActivity.class, pick.intent).setup().get();
        RecyclerView list = chooser.findViewById(R.id.recycler_address);
        // getChildCount counts rows laid out, so two means both saved addresses are on screen.
        waitFor(() -> list.getChildCount() == 2);
        Finger.tap(list.getChildAt(1).findViewById(R.id.rl_addressDetail));
        // Activities built separately are not linked, so the chooser's result code and intent are
        // fed back to the apply screen by hand.
        shadowOf(apply).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("王五", addressee.getText().toString());

        // Pay now starts the payment screen; its intent is taken from the application shadow and
        // built into a live activity.
        Finger.tap(apply.findViewById(R.id.tv_payNow));
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Pays from the balance and confirms; waitFor then watches the store record until its type
        // becomes 2.
        Finger.tap(pay.findViewById(com.dalvano.nest_tree.module_shopping_cart.R.id.rl_balance));
        Finger.tap(pay.findViewById(com.dalvano.nest_tree.module_shopping_cart.R.id.tv_payNow));
        waitFor(() -> recovery.type == 2);
        // The sender name on the store record shows that the picked address, not the first one
        // shown, reached the server.
        assertEquals("王五", recovery.senderName);
    }
}
