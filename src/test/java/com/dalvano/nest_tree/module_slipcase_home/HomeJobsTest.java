/*
 * Runs the home module's screens under Robolectric against a freshly started backend: a category
 * reached from its tag, search results, and the book detail screen's cart, collect and login-gate
 * actions. Each test starts the Store, sometimes logs in, and builds an activity, or builds the
 * next one from the Intent the previous screen started. It then taps views through Finger and
 * polls with waitFor until the screen or the Store shows the result. Assertions read both the
 * views and the Store, so they check what the server recorded as well as what is drawn.
 */
package com.dalvano.nest_tree.module_slipcase_home;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.module_slipcase_home.act.SellBookActivity;
import com.dalvano.nest_tree.module_slipcase_home.act.SlipcaseNovelActivity;
import com.dalvano.nest_tree.module_slipcase_home.act.SlipcaseRecommedActivity;
import com.dalvano.nest_tree.module_slipcase_home.activity.BookDetailActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.Store;

/** Home jobs: category books, search results, book detail (cart, collect, login gate). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Polls up to 400 times, 20 ms apart (about 8 s), idling the main looper so responses from
     * background threads reach the views. It returns quietly on timeout and leaves the failure to
     * the caller's assertion. The final idle runs work posted by the callback that made the
     * condition true.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private static int count(RecyclerView list) {
        // Zero until an adapter is set, so polling before the response arrives is fine.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * First in-stock variant with topName 良好 in store order; the detail tests then expect the
     * screen to show and add that edition.
     */
    private static Store.Book bookWithGoodCondition(Store store) {
        for (Store.Variant v : store.variants.values()) {
            if ("良好".equals(v.topName) && v.num > 0) {
                return store.books.get(v.bookId);
            }
        }
        throw new AssertionError("the seed has a book in good condition");
    }

    private static BookDetailActivity2 openDetail(long id) {
        // The detail screen receives the book id as a string extra under "id".
        Intent intent = new Intent().putExtra("id", String.valueOf(id));
        return Robolectric.buildActivity(BookDetailActivity2.class, intent).setup().get();
    }

    /** The first shown view under {@code parent} whose text is {@code text}. */
    private static View shownText(View parent, String text) {
        // Depth-first, so with repeated texts the first in child order wins. isShown also rejects
        // views whose ancestors are hidden.
        if (parent instanceof TextView && parent.isShown() && text.contentEquals(((TextView) parent).getText())) return parent;
        if (parent instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) parent).getChildCount(); i++) {
                View found = shownText(((android.view.ViewGroup) parent).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void categoryListsItsBooks() throws Exception {
        Store store = Backend.start();
        SlipcaseRecommedActivity all = Robolectric.buildActivity(SlipcaseRecommedActivity.class).setup().get();
        waitFor(() -> shownText(all.getWindow().getDecorView(), "小说") != null);
        View cell = shownText(all.getWindow().getDecorView(), "小说");
        while (!(cell.getParent() instanceof RecyclerView)) cell = (View) cell.getParent();
        Finger.tap(cell);
        Intent intent = shadowOf(all).getNextStartedActivity();
        assertNotNull("the tag opens its category", intent);
        // Building the category screen from the captured Intent carries the same extras a real
        // start would.
        SlipcaseNovelActivity screen = Robolectric.buildActivity(SlipcaseNovelActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.common_recy);
        waitFor(() -> count(list) > 0);
        assertTrue("the category's books are listed", count(list) > 0);
        // The row draws the selling price large and the original price struck through.
        View row = list.getChildAt(0);
        // The first row is expected to be the store's first book, so the category list must follow
        // store order.
        Store.Book book = store.books.values().iterator().next();
        assertEquals(book.name, ((TextView) row.findViewById(R.id.tv_book_name)).getText().toString());
        // Selling price comes from the main variant's discountPrice and the struck price from
        // book.price, both written as "¥ " with a space.
        assertEquals("¥ " + Store.money(store.mainVariant(book.id).discountPrice),
                ((TextView) row.findViewById(R.id.tv_book_price)).getText().toString());
        assertEquals("¥ " + Store.money(book.price), ((TextView) row.findViewById(R.id.tv_book_history_price)).getText().toString());
        // Its sub-category tags show above its first book; 关闭 (collapse) shows only after 开启 expanded them.
        View tag = shownText(screen.findViewById(R.id.tag_recy), "中国文学");
        assertNotNull("the sub-category tags show", tag);
        int[] tagAt = new int[2], rowAt = new int[2];
        tag.getLocationOnScreen(tagAt);
        row.getLocationOnScreen(rowAt);
        // The tag's bottom edge in screen y must not go past the row's top edge.
        assertTrue("the tags sit above the first book", tagAt[1] + tag.getHeight() <= rowAt[1]);
        assertFalse("关闭 is not shown", screen.findViewById(R.id.tv_off_txt).isShown());
    }

    @Test
    public void searchShowsServerResults() throws Exception {
        Store store = Backend.start();
        Store.Book book = store.books.values().iterator().next();
        // The query is the first character of a seeded title.
        String query = book.name.substring(0, 1);
        Intent intent = new Intent().putExtra("slipcase_home_search_name", query);
        SellBookActivity screen = Robolectric.buildActivity(SellBookActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.common_recy);
        waitFor(() -> count(list) > 0);
        assertTrue("books matching the query are listed", count(list) > 0);
    }

    @Test
    public void detailAddsTheGoodEditionToTheCart() throws Exception {
        Store store = Backend.start();
        Store.User user = Backend.login("13800000001");
        Store.Book book = bookWithGoodCondition(store);
        BookDetailActivity2 screen = openDetail(book.id);
        View join = screen.findViewById(R.id.tv_join_myCart);
        android.widget.TextView condition = screen.findViewById(R.id.tv_condition);
        // Waits until the detail has loaded and shows 良好, so the tap happens on the loaded book.
        waitFor(() -> "良好".contentEquals(condition.getText()));

        Finger.tap(join);
        // Waits on the Store rather than the view, so the server's record is what is checked.
        waitFor(() -> !store.cartOf(user.id).isEmpty());

        assertEquals(1, store.cartOf(user.id).size());
        Store.Variant added = store.variants.get(store.cartOf(user.id).get(0).variantId);
        assertEquals(book.id, added.bookId);
        assertEquals("良好", added.topName);
        android.widget.TextView badge = screen.findViewById(R.id.tv_size);
        waitFor(() -> "1".contentEquals(badge.getText()));
        assertEquals("1", badge.getText().toString());

        Finger.tap(join);
        // A fixed 25 rounds (about 0.5 s), because there is no change to wait for: the cart must
        // keep one entry.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertEquals("a second tap finds the book in the cart", 1, store.cartOf(user.id).get(0).num);
    }

    @Test
    public void collectAndUncollect() throws Exception {
        Store store = Backend.start();
        Store.User user = Backend.login("13800000002");
        Store.Book book = bookWithGoodCondition(store);
        BookDetailActivity2 screen = openDetail(book.id);
        android.widget.TextView name = screen.findViewById(R.id.tv_book_name);
        waitFor(() -> book.name.contentEquals(name.getText()));
        android.widget.TextView price = screen.findViewById(R.id.tv_discount_price);
        // getGlobalVisibleRect returns true only if some part of the view is visible on screen.
        // Unlike the list rows, the detail price uses the full-width sign ￥.
        assertTrue("the title shows under the title bar", name.getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue("the price shows", price.getText().toString().contains("￥") && price.getGlobalVisibleRect(new android.graphics.Rect()));

        Finger.tap(screen.findViewById(R.id.tv_collect));
        waitFor(() -> store.collectionOf(user.id).contains(book.id));
        assertTrue(store.collectionOf(user.id).contains(book.id));
        // The screen turns the toggle over only when the server's answer reaches it.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }

        // Tapping again removes the book from the collection on the server.
        Finger.tap(screen.findViewById(R.id.tv_collect));
        waitFor(() -> !store.collectionOf(user.id).contains(book.id));
        assertFalse(store.collectionOf(user.id).contains(book.id));
    }

    @Test
    public void loggedOutAddToCartOpensLogin() throws Exception {
        // No login, so the cart tap must hit the login gate instead of calling the server.
        Store store = Backend.start();
        Store.Book book = bookWithGoodCondition(store);
        BookDetailActivity2 screen = openDetail(book.id);
        android.widget.TextView name = screen.findViewById(R.id.tv_book_name);
        waitFor(() -> book.name.contentEquals(name.getText()));

        Finger.tap(screen.findViewById(R.id.tv_join_myCart));
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("login opens", next);
        // Only the class-name suffix of the started screen is checked.
        assertTrue(next.getComponent().getClassName().endsWith("SlipcaseLoginActivity"));
    }
}
