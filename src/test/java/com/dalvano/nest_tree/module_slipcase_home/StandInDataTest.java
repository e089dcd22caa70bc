/*
 * Checks that prices from the Store reach two home screens. The 拼团 tab on SlipcaseMainActivity
 * must show a variant's group price. BookDetailActivity2 must show the discount price of the
 * edition it displays. Both tests pick a variant by scanning store.variants, open the screen, and
 * poll its views by exact shown text.
 */
package com.dalvano.nest_tree.module_slipcase_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.Finger;
import com.dalvano.nest_tree.module_slipase_main.SlipcaseMainActivity;
import com.dalvano.nest_tree.module_slipcase_home.activity.BookDetailActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.Store;

/** What the home screens show of the server's data: the group tab with its group prices, the detail's price. */
@RunWith(RobolectricTestRunner.class)
public class StandInDataTest {

    /**
     * Up to 300 rounds of 20 ms with a looper drain, about 6 seconds, then an assertion so a
     * timeout fails the test.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cond.getAsBoolean());
    }

    /** The shown text view whose text is text, or null. */
    private static TextView shown(View v, String text) {
        // Needs exact text equality and isShown, so the tab label matches only while the tab bar
        // is visible, and a price set on a hidden view does not count.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theHomeTabsGroupPageShowsTheGroupPrice() throws InterruptedException {
        Store store = Backend.start();
        Store.Variant pin = null;
        // Keeps the first variant in iteration order that has a group price and stock; later
        // matches do not replace it.
        for (Store.Variant v : store.variants.values()) if (pin == null && v.pinPrice > 0 && v.num > 0) pin = v;
        assertNotNull(pin);
        SlipcaseMainActivity main = Robolectric.buildActivity(SlipcaseMainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> shown(root, "拼团") != null);
        Finger.tap(shown(root, "拼团"));
        // The group tab writes "¥" directly before Store.money, with no space, unlike the "¥ " of
        // the category rows.
        String groupPrice = "¥" + Store.money(pin.pinPrice);
        // Any shown view with this exact text passes, so the check holds if any listed group has
        // this variant's price.
        waitFor(() -> shown(root, groupPrice) != null);
    }

    @Test
    public void theDetailsPriceIsThatOfTheEditionItShows() throws InterruptedException {
        Store store = Backend.start();
        Backend.login("13800000001");
        Store.Variant good = null;
        // The first 良好 variant with stock; the detail is opened by book id alone, so it has to
        // select this edition by itself.
        for (Store.Variant v : store.variants.values()) if (good == null && "良好".equals(v.topName) && v.num > 0) good = v;
        assertNotNull(good);
        BookDetailActivity2 detail = Robolectric.buildActivity(BookDetailActivity2.class,
                new Intent().putExtra("id", String.valueOf(good.bookId))).setup().get();
        TextView condition = detail.findViewById(R.id.tv_condition);
        TextView price = detail.findViewById(R.id.tv_discount_price);
        // The condition reading 良好 confirms which edition is displayed before its price is
        // compared.
        waitFor(() -> "良好".contentEquals(condition.getText()) && price.getText().length() > 0);
        assertEquals("￥" + Store.money(good.discountPrice), price.getText().toString());
    }
}
