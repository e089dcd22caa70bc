/*
 * Drives the recovery order-confirmation screen under Robolectric against a local backend. Each
 * test saves four books in LitePal, passes their ids as a JSON books extra, waits for the screen's
 * requests to finish, taps through the screen and checks the recovery the store recorded. One test
 * picks pickup with an address and the first time slot. The other two pick self-send and check the
 * express number that is sent. setUp starts the backend, logs in and clears saved books before
 * each test.
 */
package com.dalvano.nest_tree.module_slipcase_recovery;

import com.dalvano.nest_tree.Finger;
import static com.dalvano.nest_tree.module_slipcase_recovery.BookRecoveryTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;


import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.BooksBean;
import com.dalvano.nest_tree.common_entiy.slipcase.zxing.BookRecoveryBean;
import com.dalvano.nest_tree.module_slipcase_mine.act.AddressReceivingGoodsActivity;
import com.dalvano.nest_tree.module_slipcase_recovery.act.OrderSureBookRecoveryActivity;
import com.melvetix.module_slipcase_zxing.activity.CaptureActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.server.Store;

/** Confirming a recovery order: pickup address, a reserved time from the server, then the order. */
@RunWith(RobolectricTestRunner.class)
public class OrderSureBookRecoveryTest {
    private static final String[] ISBNS = {"9787506365437", "9787020090006", "9787544253994", "9787536692930"};

    private Store store;
    private Store.User user;

    @Before
    public void setUp() {
        store = Backend.start();
        user = Backend.login("13900000078");
        // Clearing saved beans keeps books from earlier tests out of the list, so the final
        // empty-list check in the pickup test depends only on this test's order.
        LitePal.deleteAll(BookRecoveryBean.class);
    }

    /** The four books kept locally, and the books extra the list screen passes on. */
    private String keepBooks() {
        List<BooksBean> refs = new ArrayList<>();
        for (int i = 0; i < ISBNS.length; i++) {
            Store.Book book = store.bookByIsbn(ISBNS[i]);
            BookRecoveryBean bean = new BookRecoveryBean();
            bean.setISBN(book.isbn);
            bean.setBook_name(book.name);
            bean.setBookId(String.valueOf(book.id));
            bean.setActivity_id("");
            // The loop index used as createTime gives the four beans distinct values, 0 to 3.
            bean.setCreateTime(String.valueOf(i));
            bean.save();
            // Each reference carries the book id and an empty second field, matching the empty
            // activity id saved above.
            refs.add(new BooksBean(String.valueOf(book.id), ""));
        }
        return new Gson().toJson(refs);
    }

    /** Lets the screen's requests come back. */
    private static void settle() throws InterruptedException {
        // Forty rounds of a 20 ms sleep give background requests about 800 ms in total. Idling the
        // main looper after each sleep runs the callbacks they posted.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void pickupOrderIsPlacedWithTheReservedTime() throws Exception {
        Intent intent = new Intent().putExtra("books", keepBooks());
        OrderSureBookRecoveryActivity act = Robolectric.buildActivity(OrderSureBookRecoveryActivity.class, intent).setup().get();
        settle();
        // Tapping sender info must open the address picker. The test then supplies that screen's
        // result itself.
        Finger.tap(act.binding.rlSenderInfo);
        assertEquals(AddressReceivingGoodsActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        Intent sender = new Intent()
                .putExtra("addressee", "王五").putExtra("mobile", "13900000078").putExtra("region", "浙江省杭州市西湖区")
                .putExtra("province", "浙江省").putExtra("city", "杭州市").putExtra("area", "西湖区").putExtra("street", "北山街道")
                .putExtra("detail_address", "北山路1号");
        // The activity is handed request and result code 100 directly. The extras mirror the
        // address fields, and the order's detail is later checked against detail_address.
        act.onActivityResult(100, 100, sender);
        settle();
        assertEquals("王五", act.binding.tvSendName.getText().toString());
        Finger.tap(act.binding.rlVisitingTime);
        Dialog times = ShadowDialog.getLatestDialog();
        RecyclerView slots = times.findViewById(R.id.recycler_time);
        // Idling lets the RecyclerView lay out, so the view holder at position 0 exists before it
        // is tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Finger.tap(slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl));

        Finger.tap(act.binding.tvSentNow);
        // waitFor polls until the store holds an order, because submission finishes off the test
        // thread.
        waitFor(() -> !store.recoveries.isEmpty());

        assertEquals(1, store.recoveries.size());
        Store.Recovery order = store.recoveries.values().iterator().next();
        assertEquals(user.id, order.userId);
        // Type 1 is the pickup choice, while the self-send tests expect 2.
        assertEquals(1, order.recoveryType);
        assertEquals(4, order.lines.size());
        assertEquals("北山路1号", order.detail);
        // The expected slot string is the one the list shows at adapter position 0.
        assertEquals("09:00-11:00", order.timeSlot);
        assertFalse(order.date.isEmpty());
        // The books are removed locally only after the order returns, so this removal is awaited
        // separately.
        waitFor(() -> LitePal.findAll(BookRecoveryBean.class).isEmpty());
        assertEquals("the ordered books leave the local list", 0, LitePal.findAll(BookRecoveryBean.class).size());
    }

    @Test
    public void selfSendWithoutANumberStoresNoNumber() throws Exception {
        Intent intent = new Intent().putExtra("books", keepBooks());
        OrderSureBookRecoveryActivity act = Robolectric.buildActivity(OrderSureBookRecoveryActivity.class, intent).setup().get();
        settle();
        // Self-send is chosen and no number is entered, so the express field must stay empty
        // instead of taking the prompt text.
        Finger.tap(act.binding.tvOwnSend);
        Finger.tap(act.binding.tvSentNow);
        waitFor(() -> !store.recoveries.isEmpty());

        Store.Recovery order = store.recoveries.values().iterator().next();
        assertEquals(2, order.recoveryType);
        assertEquals("the prompt is not taken as the number", "", order.express);
    }

    @Test
    public void aScannedExpressNumberIsSentWithTheOrder() throws Exception {
        Intent intent = new Intent().putExtra("books", keepBooks());
        OrderSureBookRecoveryActivity act = Robolectric.buildActivity(OrderSureBookRecoveryActivity.class, intent).setup().get();
        settle();
        Finger.tap(act.binding.tvOwnSend);
        Finger.tap(act.binding.tvExpressNumber);
        Dialog input = ShadowDialog.getLatestDialog();
        Finger.tap(input.findViewById(R.id.tv_scan));
        Intent scan = shadowOf(act).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Result code 3 with qr_scan_result plays the capture screen returning a code. tv_sure
        // then confirms it in the input dialog, which is still open.
        shadowOf(act).receiveResult(scan, 3, new Intent().putExtra("qr_scan_result", "SF1234567890"));
        Finger.tap(input.findViewById(R.id.tv_sure));
        Finger.tap(act.binding.tvSentNow);
        waitFor(() -> !store.recoveries.isEmpty());

        assertEquals("SF1234567890", store.recoveries.values().iterator().next().express);
    }
}
