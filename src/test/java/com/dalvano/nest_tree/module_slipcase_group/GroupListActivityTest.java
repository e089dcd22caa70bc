/*
 * Drives the group-buy list screen under Robolectric, and drives the pin order API directly with
 * blocking calls, against a backend started fresh before each test. The list tests build the
 * activity, poll its adapter until rows arrive, and compare them with the store's in-stock
 * variants that have a group price. The refresh tests first change the store or point the backend
 * property at a closed port, then pull to refresh. The group tests log users in, place orders paid
 * from balance, then open or join a group through addPinLogs and check the store's Pin record.
 * Helpers share the store field and the login token held by KVUtils, so user() must run before any
 * order call.
 */
package com.dalvano.nest_tree.module_slipcase_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PinBookBean;
import com.dalvano.nest_tree.lib_net.RetrofitHelper;
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;
import com.dalvano.nest_tree.module_slipcase_group.activity.GroupListActivity;
import com.melvetix.module_slipcase_group.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import standin.server.Store;

/** The group-buy list, and opening and joining a group with the pin order calls the pay screens make. */
@RunWith(RobolectricTestRunner.class)
public class GroupListActivityTest {
    /**
     * Seeded backend state; tests read it and also change it, such as a group price, and a screen
     * sees the change on its next request.
     */
    private Store store;

    @Before
    public void setUp() {
        store = Backend.start();
    }

    /**
     * Expected list: the book name of every variant with a positive pinPrice and stock, in the
     * store's variant order, so the assertion also checks the order on screen.
     */
    private List<String> pinBookNames() {
        List<String> names = new ArrayList<>();
        for (Store.Variant v : store.variants.values()) {
            if (v.pinPrice > 0 && v.num > 0) names.add(store.books.get(v.bookId).name);
        }
        return names;
    }

    private static List<PinBookBean> rows(GroupListActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_recommendDetail);
        PinBookListAdapter adapter = (PinBookListAdapter) list.getAdapter();
        // Polls up to 100 times, 20 ms apart (about 2 s), because the response arrives on another
        // thread and only idling the main looper hands it to the adapter. On timeout it returns
        // the empty list, and the caller's assertions fail.
        for (int i = 0; i < 100 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return adapter.getData();
    }

    @Test
    public void listShowsTheSeededPinBooks() throws InterruptedException {
        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        List<PinBookBean> rows = rows(activity);

        List<String> names = new ArrayList<>();
        for (PinBookBean b : rows) names.add(b.getBook_name());
        assertEquals(pinBookNames(), names);
        // The seed yields three pin books; the refresh test relies on this when it waits for a
        // fourth.
        assertEquals(3, names.size());

        RecyclerView list = activity.findViewById(R.id.recycler_recommendDetail);
        // Idles again so the RecyclerView has laid out its children before getChildAt(0) is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        TextView first = list.getChildAt(0).findViewById(R.id.tv_book_name);
        assertEquals(names.get(0), first.getText().toString());
        assertEquals("活着", first.getText().toString());
        // The row shows the group price as its price.
        TextView price = list.getChildAt(0).findViewById(R.id.tv_discount_price);
        // stock_num_id of a row keys store.variants, so the expected text is "¥" plus Store.money
        // of that variant's pinPrice, with no space after the sign.
        assertEquals("¥" + Store.money(store.variants.get((long) rows.get(0).getStock_num_id()).pinPrice), price.getText().toString());
    }

    @Test
    public void pullToRefreshReloadsTheList() throws InterruptedException {
        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        assertEquals(3, rows(activity).size());
        for (Store.Variant v : store.variants.values()) {
            // Gives each in-stock variant of 围城 a group price of 1500, turning that book into a
            // fourth pin book that the reloaded list must include.
            if (store.books.get(v.bookId).name.equals("围城") && v.num > 0) v.pinPrice = 1500;
        }

        SmartRefreshLayout refresh = activity.findViewById(R.id.smartrefresh);
        refresh.autoRefresh();
        List<PinBookBean> rows = rows(activity);
        // rows() returns as soon as the list is non-empty, which the old three rows already
        // satisfy, so this loop keeps idling until the reloaded list reaches four.
        for (int i = 0; i < 100 && rows.size() < 4; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            rows = rows(activity);
        }
        List<String> names = new ArrayList<>();
        for (PinBookBean b : rows) names.add(b.getBook_name());
        assertEquals(pinBookNames(), names);
        assertTrue(names.contains("围城"));
        // The refresh header must have closed once the reload finished.
        assertFalse(refresh.getState().isOpening);
    }

    @Test
    public void aFailedRefreshEndsItsSpinnerAndSaysWhy() throws InterruptedException {
        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        assertEquals(3, rows(activity).size());
        // The refresh sent after this goes to port 1 on localhost, where nothing listens, so the
        // request fails to connect.
        System.setProperty(RetrofitHelper.BACKEND_PROPERTY, "http://127.0.0.1:1/"); // nothing listens there

        SmartRefreshLayout refresh = activity.findViewById(R.id.smartrefresh);
        refresh.autoRefresh();
        // Waits, up to about 2 s, until the header has closed and a toast has appeared; both are
        // needed before asserting.
        for (int i = 0; i < 100 && (refresh.getState().isOpening || ShadowToast.getTextOfLatestToast() == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertFalse(refresh.getState().isOpening);
        assertEquals("连接错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openThenJoinAGroupCompletesIt() {
        Store.User a = user("13911110001");
        long pinVariant = pinVariant();
        long orderA = placePinOrder(pinVariant);
        // Type 1 opens a new group, so the pin id is 0.
        Map<?, ?> opened = pinLog(1, pinVariant, 0, orderA);
        // The untyped response map may hold the id as a floating value, so it is read through its
        // string and Double.parseDouble; for example 7.0 becomes 7.
        long pinId = (long) Double.parseDouble(String.valueOf(opened.get("pin_logs_id")));

        Store.Pin pin = store.pins.get(pinId);
        // Status 1 is an open group whose initiator is a and whose joinerId is still 0.
        assertEquals(1, pin.status);
        assertEquals(a.id, pin.initiatorId);
        assertEquals(0, pin.joinerId);

        Store.User b = user("13911110002");
        long orderB = placePinOrder(pinVariant);
        // Type 2 joins group pinId with b's order for the same variant; b is now the logged-in
        // user.
        pinLog(2, pinVariant, pinId, orderB);

        assertEquals("a group of two is complete when the second member joins", 2, pin.status);
        assertEquals(b.id, pin.joinerId);
        assertEquals(pinId, store.orders.get(orderB).pinId);
    }

    @Test
    public void onlyAnotherUsersOrderForTheSameBookJoinsAnOpenGroup() {
        user("13911110001");
        long pinVariant = pinVariant();
        long pinId = (long) Double.parseDouble(String.valueOf(
                pinLog(1, pinVariant, 0, placePinOrder(pinVariant)).get("pin_logs_id")));

        // a's second order must not join a's own group.
        BaseEntity<Object> own = call(SlipcaseApiUtil.INSTANCE.getShoppingCartApi().addPinLogs(
                pinParams(2, pinVariant, pinId, placePinOrder(pinVariant)), null));
        assertNotEquals(200, own.getCode());

        user("13911110002");
        long otherVariant = 0;
        // Keeps the last in-stock pin variant, in store order, that differs from pinVariant.
        for (Store.Variant v : store.variants.values()) if (v.pinPrice > 0 && v.id != pinVariant && v.num > 0) otherVariant = v.id;
        // stock_num_id still names pinVariant; only the order is for the other book, so the
        // refusal must come from the order.
        BaseEntity<Object> otherBook = call(SlipcaseApiUtil.INSTANCE.getShoppingCartApi().addPinLogs(
                pinParams(2, pinVariant, pinId, placePinOrder(otherVariant)), null));
        assertNotEquals("an order for another book cannot join", 200, otherBook.getCode());
        assertEquals(1, store.pins.get(pinId).status);

        // b then joins properly, which completes the group.
        pinLog(2, pinVariant, pinId, placePinOrder(pinVariant));
        user("13911110003");
        // A third user is refused because the two-member group is already complete, and its status
        // stays 2.
        BaseEntity<Object> third = call(SlipcaseApiUtil.INSTANCE.getShoppingCartApi().addPinLogs(
                pinParams(2, pinVariant, pinId, placePinOrder(pinVariant)), null));
        assertNotEquals(200, third.getCode());
        assertEquals(2, store.pins.get(pinId).status);
    }

    /**
     * Logging in sets the current token. Setting a balance of 100.00 lets the pin orders below be
     * paid from balance.
     */
    private Store.User user(String mobile) {
        Store.User u = Backend.login(mobile);
        store.setBalance(mobile, "100.00", "0.00");
        return u;
    }

    /** The pin book with the most copies in stock. */
    private long pinVariant() {
        Store.Variant best = null;
        for (Store.Variant v : store.variants.values()) if (v.pinPrice > 0 && (best == null || v.num > best.num)) best = v;
        return best.id;
    }

    private static String token() {
        // Token of whoever logged in last; every request below sends it as accesstoken, so it
        // decides which user acts.
        return KVUtils.getInstance().getLoginBean().getUser_access_token();
    }

    private long placePinOrder(long stockNumId) {
        Map<String, Object> p = new TreeMap<>();
        p.put("accesstoken", token());
        p.put("pay_type", "0");
        p.put("addressee", "张三");
        p.put("mobile", "13911110000");
        p.put("region", "广东省广州市天河区");
        p.put("detail_address", "珠江新城 1 号");
        p.put("message", "");
        p.put("currency_type", "2");
        p.put("total_currency", "0.00");
        p.put("stock_num_id", String.valueOf(stockNumId));
        BaseEntity<Object> e = call(SlipcaseApiUtil.INSTANCE.getShoppingCartApi().placePinShopOrder(p, null));
        // On failure the server's message becomes the assertion text.
        assertEquals(e.getMsg(), 200, e.getCode());
        // Same floating-value parsing as for pin_logs_id.
        long id = (long) Double.parseDouble(String.valueOf(((Map<?, ?>) e.getData()).get("order_id")));
        assertEquals("paid by balance", 2, store.orders.get(id).payStatus);
        return id;
    }

    /**
     * Form shared by addPinLogs calls: type 1 opens a group with pin_logs_id 0, and type 2 joins
     * the group named by pin_logs_id.
     */
    private static Map<String, Object> pinParams(int type, long stockNumId, long pinId, long orderId) {
        Map<String, Object> p = new TreeMap<>();
        p.put("accesstoken", token());
        p.put("type", String.valueOf(type));
        p.put("stock_num_id", String.valueOf(stockNumId));
        p.put("pin_logs_id", String.valueOf(pinId));
        p.put("order_id", String.valueOf(orderId));
        return p;
    }

    private Map<?, ?> pinLog(int type, long stockNumId, long pinId, long orderId) {
        BaseEntity<Object> e = call(SlipcaseApiUtil.INSTANCE.getShoppingCartApi().addPinLogs(
                pinParams(type, stockNumId, pinId, orderId), null));
        assertEquals(e.getMsg(), 200, e.getCode());
        // An accepted pin call must also return a date key in its data.
        assertTrue(((Map<?, ?>) e.getData()).containsKey("date"));
        return (Map<?, ?>) e.getData();
    }

    @SuppressWarnings("unchecked")
    private static BaseEntity<Object> call(io.reactivex.rxjava3.core.Observable<?> o) {
        // blockingFirst waits on the test thread for the first emission, so the API tests need no
        // looper idling. The cast assumes each API emits a BaseEntity.
        return (BaseEntity<Object>) o.blockingFirst();
    }
}
