/*
 * Checks two screens against the Store that Backend.start() returns. A search whose query matches
 * no book must show the shared empty-status view and record exactly one hot-word count for that
 * query. A book detail opened without any login must still fill in its title and price. Both tests
 * build the activity with Robolectric and then poll the main looper until the expected view state
 * appears.
 */
package com.dalvano.nest_tree.module_slipcase_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.module_slipcase_home.act.SellBookActivity;
import com.dalvano.nest_tree.module_slipcase_home.activity.BookDetailActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.Store;

/** A search with no result, and the book detail of a logged-out user. */
@RunWith(RobolectricTestRunner.class)
public class HomeEmptyAndLoggedOutTest {

    /**
     * Polls up to 400 times, sleeping 20 ms and then draining the main looper each round, so
     * replies posted to the main thread get delivered; after about 8 seconds the final assertion
     * fails the test.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cond.getAsBoolean());
    }

    @Test
    public void searchWithNoResultShowsTheEmptyPageAndSearchesOnce() throws Exception {
        Store store = Backend.start();
        Intent intent = new Intent().putExtra("slipcase_home_search_name", "无此书");
        SellBookActivity screen = Robolectric.buildActivity(SellBookActivity.class, intent).setup().get();
        waitFor(() -> screen.findViewById(com.dalvano.nest_tree.lib_base.R.id.tv_status_empty) != null
                && screen.findViewById(com.dalvano.nest_tree.lib_base.R.id.tv_status_empty).isShown());
        // Keeps draining the looper for about half a second after the empty page shows, so a
        // repeated search request would have time to reach the store before the count of 1 is
        // checked.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Integer.valueOf(1), store.hotWords.get("无此书"));
    }

    @Test
    public void loggedOutTheDetailShowsTheBooksTitleAndPrice() throws Exception {
        Store store = Backend.start();
        Store.Book book = store.books.values().iterator().next();
        Intent intent = new Intent().putExtra("id", String.valueOf(book.id));
        BookDetailActivity2 screen = Robolectric.buildActivity(BookDetailActivity2.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.tv_book_name);
        waitFor(() -> book.name.contentEquals(name.getText()));
        // The detail puts the full-width sign ￥ directly before Store.money(book.price), with no
        // space, unlike the "¥ " prefix in the category rows.
        assertEquals("￥" + Store.money(book.price), ((TextView) screen.findViewById(R.id.tvPrice)).getText().toString());
    }
}
