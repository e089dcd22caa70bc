/*
 * Tests that a book found by search goes onto the user's rack when tapped. The search text is
 * handed to the search screen through the shared BundleAction bundle. The adapter's data is then
 * matched against the Store's book, and after a tap on the first row the test waits for the Store
 * rack to hold that book.
 */
package com.dalvano.nest_tree.module_slipcase_add_note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.Finger;
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy;
import com.dalvano.nest_tree.lib_base.action.BundleAction;
import com.dalvano.nest_tree.module_slipcase_add_note.act.SearchListActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.ad.SearchListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.Store;

/** Adding a book to the shelf: search results of a seeded book, a tap puts it on the user's rack. */
@RunWith(RobolectricTestRunner.class)
public class AddBookToShelfTest {

    /**
     * Waits at most 200 × 20 ms but never fails by itself; the caller asserts after it.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void searchedBookTappedGoesOnTheShelf() throws Exception {
        Store store = Backend.start();
        Store.User user = Backend.login("13800000022");
        Store.Book book = null;
        for (Store.Book b : store.books.values()) {
            // The first book whose ownerId is 0; the test fails with a NullPointerException on the
            // next line if the Store has none.
            if (b.ownerId == 0) {
                book = b;
                break;
            }
        }
        // The activity is built without an intent, so its search text is read from this shared
        // bundle.
        BundleAction.EMPTY_BUNDLE.putString("slipcase_add_note_search_content", book.name);

        SearchListActivity screen = Robolectric.buildActivity(SearchListActivity.class).setup().get();
        RecyclerView list = screen.mViewBinding.includeNoteSearchHistory.commonRecy;
        SearchListAdapter adapter = (SearchListAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        assertTrue("the search lists the seeded book", adapter.getData().size() > 0);
        BookInfoEntiy first = adapter.getData().get(0);
        assertEquals(book.name, first.getBook_name());

        // One idle pass so the RecyclerView lays out its rows before getChildAt(0) is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Finger.tap(list.getChildAt(0));
        // An effectively final copy of book for the lambda below.
        Store.Book chosen = book;
        waitFor(() -> store.rackOf(user.id).containsKey(chosen.id));
        assertTrue("the book is on the user's shelf", store.rackOf(user.id).containsKey(book.id));
    }
}
