/*
 * Tests that the cart, order and pay screens show what the in-process Store holds. Each test seeds
 * the Store directly, builds the screens under Robolectric and drives them with Finger taps. Each
 * next screen is built from the intent the previous screen started, which nextStarted takes from
 * the application's queue. waitFor polls while the main looper is idled, so server replies and
 * posted UI work can land. Assertions then compare the text on screen with the Store's own
 * figures: the book names in cart rows, the orders stored, and the user's cash before and after
 * paying.
 */
package com.dalvano.nest_tree.module_shopping_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.Finger;
import com.dalvano.nest_tree.module_shopping_cart.activity.MyCartActivity;
import com.dalvano.nest_tree.module_shopping_cart.activity.PayOrderActivity;
import com.dalvano.nest_tree.module_shopping_cart.activity.SureOrderActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.server.Store;

/** What the cart and order screens show of the server's data: out-of-stock rows, banned regions, a pin order's amount. */
@RunWith(RobolectricTestRunner.class)
public class StandInDataTest {
    /**
     * Fresh per test from Backend.start(); tests mutate its maps and variants in place to shape
     * what the screens load.
     */
    private Store store;
    private Store.User user;

    @Before
    public void setUp() {
        store = Backend.start();
        user = Backend.login("13800000001");
        // A known starting balance, so the pin test can read the charged amount as 100000 minus
        // the remaining cash.
        user.cash = 100000;
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each round so queued
     * callbacks run; the final assertTrue fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cond.getAsBoolean());
    }

    private static Intent nextStarted(Class<? extends Activity> cls) throws InterruptedException {
        // One-slot array because the lambda may only capture effectively final locals; once set,
        // later polls keep returning true even after the queue is empty.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // getNextStartedActivity removes each intent it returns, so intents for other classes
            // are consumed and dropped while searching.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** The shown text view whose text is text, or null. */
    private static TextView shown(View v, String text) {
        // Depth-first search; a TextView that is hidden, or hidden through an ancestor, never
        // matches, even when its text is equal.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A variant with stock to spare: of a pin book without seeded groups (pin), or of no pin book. */
    private Store.Variant variant(boolean pin) {
        for (Store.Variant v : store.variants.values()) {
            // num > 1 keeps a spare unit after buying one; the pin check compares pinPrice > 0
            // with the flag, and books that already have any seeded pin group are skipped.
            if (v.num > 1 && (v.pinPrice > 0) == pin && store.pins.values().stream().noneMatch(p -> p.bookId == v.bookId)) return v;
        }
        throw new AssertionError("no such variant in the seed");
    }

    @Test
    public void anOutOfStockRowIsShownInTheCart() throws InterruptedException {
        Store.Variant v = variant(false);
        // The row is added while the variant is in stock; zeroing num afterwards makes the cart
        // load it as lacking stock.
        store.addToCart(user.id, v.id, 1);
        v.num = 0;
        MyCartActivity cart = Robolectric.buildActivity(MyCartActivity.class).setup().get();
        RecyclerView lack = cart.findViewById(R.id.recycler_mycart_lack);
        // The book's name must appear inside the out-of-stock list, not just anywhere on screen.
        waitFor(() -> shown(lack, store.books.get(v.bookId).name) != null);
        // The summary count is searched across the whole window, since it lives outside the lack
        // list.
        assertNotNull(shown(cart.getWindow().getDecorView(), "1件商品缺货"));
    }

    @Test
    public void anOrderToABannedRegionTellsTheUser() throws InterruptedException {
        store.addToCart(user.id, variant(false).id, 1);
        MyCartActivity cart = Robolectric.buildActivity(MyCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recycler_mycart);
        // Exactly one cart row means the Store's single entry has loaded before settlement is
        // tapped.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Finger.tap(cart.findViewById(R.id.tv_settlementOrDelete));
        SureOrderActivity order = Robolectric.buildActivity(SureOrderActivity.class, nextStarted(SureOrderActivity.class)).setup().get();
        RecyclerView rows = order.findViewById(R.id.recycler_sureorder);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Reads the private disableAddress field by reflection and waits until the screen has set
        // it, so the address supplied next is checked after that field is filled.
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(order, "disableAddress") != null);
        Intent picked = new Intent().putExtra("addressee", "Li").putExtra("mobile", "13800000001")
                .putExtra("region", "新疆维吾尔自治区乌鲁木齐市天山区").putExtra("province", "新疆维吾尔自治区").putExtra("detail_address", "1 Road");
        // Plays the address picker's return with request code 100 and RESULT_OK, carrying the
        // extras the screen reads for an address.
        order.onActivityResult(100, Activity.RESULT_OK, picked);
        // Cleared so the toast asserted next can only come from the pay tap.
        ShadowToast.reset();
        Finger.tap(order.findViewById(R.id.tv_payNow));
        ShadowLooper.idleMainLooper();
        assertEquals("暂不支持该地区", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any order reaches the Store.
        assertTrue(store.ordersOf(user.mobile).isEmpty());
    }

    @Test
    public void aPinOrderChargesTheAmountShown() throws InterruptedException {
        // Coins give the pin order something to deduct, so its total can differ from the bare pin
        // price.
        user.coins = 10000;
        Store.Variant pin = variant(true);
        // The book id travels as a String and the variant id as an int, matching the extra types
        // the detail screen reads.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PinBookDetailActivity.class)
                .putExtra("id", String.valueOf(pin.bookId)).putExtra("stock_num_id", (int) pin.id);
        PinBookDetailActivity detail = Robolectric.buildActivity(PinBookDetailActivity.class, open).setup().get();
        TextView condition = detail.findViewById(com.dalvano.nest_tree.module_slipcase_home.R.id.tv_condition);
        TextView bookName = detail.findViewById(com.dalvano.nest_tree.module_slipcase_home.R.id.tv_book_name);
        String name = store.books.get(pin.bookId).name;
        // Both the condition text and the Store's book name must be on screen before tapping, or
        // the tap could act on an unloaded page.
        waitFor(() -> condition.getText().length() > 0 && name.equals(bookName.getText().toString()));
        Finger.tap(detail.findViewById(com.dalvano.nest_tree.module_slipcase_home.R.id.tvOpenGroup));
        // The dialog's confirm control is located by its visible text and tapped.
        Finger.tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发起拼团"));

        SurePinOrderActivity order = Robolectric.buildActivity(SurePinOrderActivity.class, nextStarted(SurePinOrderActivity.class)).setup().get();
        order.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("addressee", "Li").putExtra("mobile", "13800000001")
                .putExtra("region", "浙江省杭州市西湖区").putExtra("province", "浙江省").putExtra("detail_address", "1 Road"));
        TextView total = order.findViewById(R.id.tvTotalDiscountPrice);
        String full = "合计: ¥" + Store.money(pin.pinPrice);
        // Waits until the total moves off the full pin price, i.e. a deduction has been applied.
        waitFor(() -> !total.getText().toString().equals(full));
        Finger.tap(order.findViewById(R.id.tv_payNow));
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, nextStarted(PayOrderActivity.class)).setup().get();
        String shown = ((TextView) pay.findViewById(R.id.tvTotalDiscountPrice)).getText().toString();
        // The two screens use different prefixes around the same figure; swapping prefixes must
        // make them equal.
        assertEquals(total.getText().toString().replace("合计: ¥", "￥"), shown);
        Finger.tap(pay.findViewById(R.id.rl_balance));
        Finger.tap(pay.findViewById(R.id.tv_payNow));
        // Tapping balance then pay charges the account, and the wait ends once cash drops below
        // the starting 100000.
        waitFor(() -> user.cash < 100000);
        // substring(1) drops the currency sign; Store.cents turns the shown figure into the unit
        // cash uses, which must equal the amount taken.
        assertEquals(Store.cents(shown.substring(1)), 100000 - user.cash);
    }
}
