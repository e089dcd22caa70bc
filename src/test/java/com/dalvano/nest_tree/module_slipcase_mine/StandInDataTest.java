/*
 * Checks two user-centre screens against data put straight into a Store. The logistics page must
 * show a shipped order's waybill number, and the send-back application must show the fee for
 * refused books. setUp starts a fresh store, logs a user in and sets their cash. Each test then
 * seeds the store, opens a list screen, taps a row's button and follows the activity that starts.
 * waitFor polls with the main looper idled, and nextStarted drains started intents until one for
 * the wanted class appears.
 */
package com.dalvano.nest_tree.module_slipcase_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.Finger;
import com.dalvano.nest_tree.module_slipcase_mine.act.ApplyForReturnActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.LogisticsInfoActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.MyBuyActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.MyRecoveryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.Store;

/** What the user centre shows of the server's data: an order's waybill number, the fee for sending refused books back. */
@RunWith(RobolectricTestRunner.class)
public class StandInDataTest {
    private Store store;
    private Store.User user;

    @Before
    public void setUp() {
        store = Backend.start();
        user = Backend.login("13800000004");
        // Sets the user's cash on the store record directly, before any order is placed in a test.
        user.cash = 100000;
    }

    /**
     * Up to 250 polls 20 ms apart, idling the main looper each time; it fails the test if the
     * condition still does not hold after about 5 s.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * getNextStartedActivity removes intents in order, so intents for other activities started
     * before the wanted one are consumed and dropped. The one-element array lets the lambda keep
     * the match across polls.
     */
    private static Intent nextStarted(Class<? extends Activity> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Order address form; the recovery test adds type and express_number to a copy of the same
     * map.
     */
    private static Map<String, String> address() {
        Map<String, String> p = new HashMap<>();
        p.put("pay_type", "0"); p.put("addressee", "王五"); p.put("mobile", "13800000004");
        p.put("province", "广东省"); p.put("region", "广东省广州市天河区"); p.put("detail_address", "三号");
        return p;
    }

    @Test
    public void logisticsShowsTheWaybillNumber() throws InterruptedException {
        Store.Book book = store.books.values().iterator().next();
        // A single pair holding the id of the book's main variant and 1.
        Store.Order o = store.placeOrder(user, Collections.singletonList(new long[]{store.mainVariant(book.id).id, 1}), false, address(), null);
        // Ships with the waybill number the logistics screen is expected to show.
        store.shipOrder(o.id, "SF2000001");
        MyBuyActivity orders = Robolectric.buildActivity(MyBuyActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler_orderlist);
        // findViewByPosition returns null until the first row is laid out, so this waits for the
        // order list to load.
        waitFor(() -> list.getLayoutManager().findViewByPosition(0) != null);
        Finger.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_lookInfo));
        // Built from the intent the order row started, so the screen receives that order's extras.
        LogisticsInfoActivity logistics = Robolectric.buildActivity(LogisticsInfoActivity.class, nextStarted(LogisticsInfoActivity.class)).setup().get();
        TextView number = logistics.findViewById(R.id.tv_express_number);
        // The number is shown after a fixed label, so the whole text is compared.
        waitFor(() -> number.getText().toString().equals("物流单号：SF2000001"));
        assertTrue(number.isShown());
    }

    @Test
    public void applyingToSendRefusedBooksBackShowsTheFee() throws InterruptedException {
        List<String[]> refs = new ArrayList<>();
        // The first two books with a positive recoveryPrice, as id refs with an empty second
        // element.
        for (Store.Book b : store.books.values()) if (b.recoveryPrice > 0 && refs.size() < 2) refs.add(new String[]{String.valueOf(b.id), ""});
        Map<String, String> p = address();
        // Places the recovery with type "2" and an express number.
        p.put("type", "2"); p.put("express_number", "YT2000002");
        Store.Recovery r = store.placeRecovery(user, refs, p);
        store.receiveRecovery(r.id);
        // Refuses the second book with a note, leaving one refused book to charge for.
        store.reviewRecovery(r.id, Collections.singleton(r.lines.get(1).bookId), "有笔记");
        MyRecoveryActivity recoveries = Robolectric.buildActivity(MyRecoveryActivity.class).setup().get();
        RecyclerView list = recoveries.findViewById(R.id.recycler_myrecovery);
        waitFor(() -> list.getLayoutManager().findViewByPosition(0) != null);
        // The row's own 申请寄回 button sits below its nested book rows, which carry their own tv_type.
        ArrayList<View> back = new ArrayList<>();
        // findViewsWithText collects matching views inside the first row in tree order, and the
        // first match is tapped.
        list.getLayoutManager().findViewByPosition(0).findViewsWithText(back, "申请寄回", View.FIND_VIEWS_WITH_TEXT);
        Finger.tap(back.get(0));
        // The tap opens a confirmation dialog; waiting until it holds tv_sure makes sure the right
        // dialog is the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        ApplyForReturnActivity fee = Robolectric.buildActivity(ApplyForReturnActivity.class, nextStarted(ApplyForReturnActivity.class)).setup().get();
        TextView price = fee.findViewById(R.id.tv_total_price);
        // Read right after setup with no wait, so the fee must already be set when the screen is
        // created.
        assertEquals("￥5", price.getText().toString());
    }
}
