/*
 * Tests the buyer's order list and order detail screens against orders placed straight into the
 * Store, so each test starts from a known order without going through checkout. The helpers place
 * a one-book order, open the list once it shows exactly one row, and open a detail once its action
 * button shows an expected label. Tests then tap that row or button and either wait for the
 * order's fields in the store to change or inspect the intent recorded for the payment screen.
 */
package com.dalvano.nest_tree.module_slipcase_mine;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.module_slipcase_mine.act.MyBuyActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.OrderDetailBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.Store;

/** My orders: cancel an unpaid order, confirm receipt of a shipped one, through MyBuyActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyBuyTest {
    private Store store;
    private Store.User user;

    @Before
    public void setUp() {
        store = Backend.start();
        user = Backend.login("13800000002");
        // A large balance, so that paying one book from the wallet has funds.
        user.cash = 100000;
    }

    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cond.getAsBoolean());
    }

    /** An order of one book; pay type 0 pays it from the wallet, 1 (WeChat) leaves it unpaid. */
    private Store.Order order(String payType) {
        // Takes the first book whose main variant is in stock; the store must hold at least one
        // such book, otherwise v does not point to a usable variant after the loop.
        Store.Variant v = null;
        for (Store.Book b : store.books.values()) {
            v = store.mainVariant(b.id);
            if (v != null && v.num > 0) break;
        }
        // Each line is {variant id, quantity}; here one copy of one variant.
        List<long[]> lines = new ArrayList<>();
        lines.add(new long[]{v.id, 1});
        Map<String, String> p = new HashMap<>();
        p.put("pay_type", payType);
        p.put("addressee", "张三");
        p.put("mobile", "13800000002");
        p.put("region", "广东省广州市天河区");
        p.put("detail_address", "一号");
        // The map supplies the payment choice and the delivery details; the other arguments are
        // passed as they stand.
        return store.placeOrder(user, lines, false, p, null);
    }

    /**
     * Drains the looper first so the list has laid out its row; row 0 is used because each test
     * has a single order.
     */
    private static View row(RecyclerView list, int id) {
        ShadowLooper.idleMainLooper();
        return list.getChildAt(0).findViewById(id);
    }

    private MyBuyActivity openList() throws InterruptedException {
        MyBuyActivity screen = Robolectric.buildActivity(MyBuyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_orderlist);
        // Expects exactly one order, so the list must show only this test's order.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return screen;
    }

    @Test
    public void cancellingAnUnpaidOrder() throws Exception {
        Store.Order o = order("1");
        MyBuyActivity screen = openList();
        Finger.tap(row(screen.findViewById(R.id.recycler_orderlist), R.id.img_more));
        // img_more opens a popup window, which Robolectric records as the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Finger.tap(popup.getContentView().findViewById(R.id.rl_delete));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_message_confirm));
        // The cancel is checked in the store: orderStatus reaches 4, and payStatus reads 1.
        waitFor(() -> o.orderStatus == 4);
        assertEquals(1, o.payStatus);
    }

    @Test
    public void confirmingReceiptOfAShippedOrder() throws Exception {
        Store.Order o = order("0");
        // The store ships the order so that it reaches the state the list's status button acts on.
        store.shipOrder(o.id, "SF1000001");
        MyBuyActivity screen = openList();
        // For the shipped order, btnStatus confirms receipt, which the store records as
        // orderStatus 3.
        Finger.tap(row(screen.findViewById(R.id.recycler_orderlist), R.id.btnStatus));
        waitFor(() -> o.orderStatus == 3);
    }

    private OrderDetailBuyActivity openDetail(Store.Order o, int label) throws InterruptedException {
        // The detail screen reads order_id as an int, so the long id is narrowed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailBuyActivity.class).putExtra("order_id", (int) o.id);
        OrderDetailBuyActivity detail = Robolectric.buildActivity(OrderDetailBuyActivity.class, intent).setup().get();
        TextView action = detail.findViewById(R.id.tv_payOrResBuy);
        // Waits until the action button shows the given label, which shows that the detail has
        // loaded and which action a tap will take.
        waitFor(() -> action.getText().toString().equals(detail.getString(label)));
        return detail;
    }

    @Test
    public void confirmingReceiptFromTheOrderDetail() throws Exception {
        Store.Order o = order("0");
        store.shipOrder(o.id, "SF1000002");
        OrderDetailBuyActivity detail = openDetail(o, R.string.afterDelivery);
        Finger.tap(detail.findViewById(R.id.tv_payOrResBuy));
        waitFor(() -> o.orderStatus == 3);
        // The completed order in the list offers buying again, which puts the book back into the cart.
        MyBuyActivity screen = openList();
        // On the completed order the same btnStatus buys the book again.
        Finger.tap(row(screen.findViewById(R.id.recycler_orderlist), R.id.btnStatus));
        waitFor(() -> store.cartOf(user.id).size() == 1);
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheDetail() throws Exception {
        Store.Order o = order("1");
        OrderDetailBuyActivity detail = openDetail(o, R.string.payNow);
        Finger.tap(detail.findViewById(R.id.tv_payOrResBuy));
        // The tap only records the intent for the payment screen, so the test checks its target
        // class and order_id extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dalvano.nest_tree.module_shopping_cart.activity.PayOrderActivity", next.getComponent().getClassName());
        assertEquals((int) o.id, next.getIntExtra("order_id", 0));
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheList() throws Exception {
        Store.Order o = order("1");
        MyBuyActivity screen = openList();
        Finger.tap(row(screen.findViewById(R.id.recycler_orderlist), R.id.btnStatus));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dalvano.nest_tree.module_shopping_cart.activity.PayOrderActivity", next.getComponent().getClassName());
        assertEquals((int) o.id, next.getIntExtra("order_id", 0));
        // The list path also sets isOrder to true.
        assertTrue(next.getBooleanExtra("isOrder", false));
    }
}
