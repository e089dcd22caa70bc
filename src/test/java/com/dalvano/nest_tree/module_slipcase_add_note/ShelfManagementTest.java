/*
 * Tests the notebook-management screen. It puts one book on a user's rack, opens the screen and
 * waits for the adapter to list that book. It selects all with the title bar's right view, which
 * should set the delete counter to one and switch the right title. It deletes through the counter
 * view, polls the store until the rack no longer holds the book, and checks that the left view
 * closes the screen.
 */
package com.dalvano.nest_tree.module_slipcase_add_note;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.module_slipcase_add_note.act.NoteBookManagerActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.ad.NoteBookManagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.Store;

/** Notebooks: the shelf's books listed for management; selected ones are removed from the shelf. */
@RunWith(RobolectricTestRunner.class)
public class ShelfManagementTest {

    /**
     * Polls for up to about 4 s (200 × 20 ms), idling the main looper between checks. A timeout is
     * silent and falls through to the next assertion.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void selectedBookIsRemovedFromTheShelf() throws Exception {
        Store store = Backend.start();
        Store.User user = Backend.login("13800000023");
        Store.Book book = store.books.values().iterator().next();
        store.addToRack(user.id, book.id);

        NoteBookManagerActivity screen = Robolectric.buildActivity(NoteBookManagerActivity.class).setup().get();
        NoteBookManagerAdapter adapter = (NoteBookManagerAdapter)
                screen.mViewBinding.includeNoteBookManager.commonRecy.getAdapter();
        // The rack arrives asynchronously; one row is expected because exactly one book was added.
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals(book.id, adapter.getData().get(0).getBook_id());

        // The right view selects every row. The counter text and the right title checked next both
        // follow from that.
        Finger.tap(screen.getTitleBar().getRightView());
        assertEquals("the row is selected", "删除(1)", screen.mViewBinding.tvDeleteNums.getText().toString());
        assertEquals("取消全选", screen.getRightTitle().toString());
        Finger.tap(screen.mViewBinding.tvDeleteNums);
        // Removal goes to the store asynchronously, so the rack is polled until the book's key is
        // gone.
        waitFor(() -> !store.rackOf(user.id).containsKey(book.id));
        assertFalse(store.rackOf(user.id).containsKey(book.id));
        Finger.tap(screen.getTitleBar().getLeftView());
        assertTrue("取消 closes the screen", screen.isFinishing());
    }
}
