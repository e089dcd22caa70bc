/*
 * Tests the action popup on the note-detail screen's rows. openDetail seeds a user, puts the first
 * seeded book on that user's rack and writes one text note straight into store.notes. It then
 * launches the detail activity with a BookInfoEntiy extra for that book and waits until the list
 * shows the note. chooseAction opens the row's popup and taps one entry. Each test then follows
 * that entry through: the editor activity for edit, the confirm dialog for delete, or the share
 * activity, which writes an image file. The fields are filled only by openDetail, so every test
 * calls it first.
 */
package com.dalvano.nest_tree.module_slipcase_add_note;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy;
import com.dalvano.nest_tree.module_slipcase_add_note.act.EditorNoteActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.NoteDeatilActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.NoteShareActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.ad.NoteDeatilAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.util.function.BooleanSupplier;

import standin.server.Store;

/** Note detail's action popup: edit a note's text, delete a note, share it as an image. */
@RunWith(RobolectricTestRunner.class)
public class EditDeleteNoteTest {

    /**
     * Polls for up to about 4 s (200 rounds of 20 ms), idling the main looper between checks. A
     * timeout is silent and is left to the assertion that follows.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Set by openDetail and read afterwards by the tests; null until openDetail runs.
     */
    private Store store;
    private Store.User user;
    private Store.Book book;
    private Store.Note note;

    /** A text note on a shelf book, and the book's detail screen listing it. */
    private NoteDeatilActivity openDetail() throws Exception {
        store = Backend.start();
        user = Backend.login("13800000032");
        // Uses whichever book the store's map yields first.
        book = store.books.values().iterator().next();
        store.addToRack(user.id, book.id);
        // The note is written into the store directly instead of through the API, so the detail
        // screen's first page load finds it already there.
        note = new Store.Note();
        note.id = store.id();
        note.userId = user.id;
        note.bookId = book.id;
        note.idea = "first thought";
        note.digest = "READING NOTES";
        note.pageNumber = "3";
        note.createdAt = System.currentTimeMillis();
        store.notes.put(note.id, note);

        // The extra carries only the book's id and name. The key string must match the one
        // NoteDeatilActivity reads.
        BookInfoEntiy info = new BookInfoEntiy();
        info.setBook_id(book.id);
        info.setBook_name(book.name);
        NoteDeatilActivity detail = Robolectric.buildActivity(NoteDeatilActivity.class,
                new Intent().putExtra("slipcase_add_note_to_deatils", info)).setup().get();
        NoteDeatilAdapter adapter = (NoteDeatilAdapter) detail.mViewBinding.commonRecy.getAdapter();
        // The note arrives asynchronously, so the count is polled before it is asserted.
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals(1, adapter.getData().size());
        return detail;
    }

    /** Taps the row's action button and the popup entry with the given id. */
    private static void chooseAction(NoteDeatilActivity detail, int entry) {
        RecyclerView list = detail.mViewBinding.commonRecy;
        // Lets the list lay out its rows; before that, findViewByPosition(0) returns null.
        ShadowLooper.idleMainLooper();
        View row = list.getLayoutManager().findViewByPosition(0);
        Finger.tap(row.findViewById(R.id.iv_action_btn));
        // The popup is looked up through the application's shadow, which records the latest popup
        // window shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Finger.tap(popup.getContentView().findViewById(entry));
        // Runs the work posted by the entry's click before the caller inspects the outcome.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editedNoteTextIsSaved() throws Exception {
        NoteDeatilActivity detail = openDetail();
        chooseAction(detail, R.id.tv_note_editor);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditorNoteActivity.class.getName(), next.getComponent().getClassName());

        // Building the editor from the captured intent passes it the note's extras, which is why
        // its idea field starts prefilled.
        EditorNoteActivity editor = Robolectric.buildActivity(EditorNoteActivity.class, next).setup().get();
        assertEquals("first thought", editor.mViewBinding.etIdeaContent.getText().toString());
        editor.mViewBinding.etIdeaContent.setText("second thought");
        editor.mViewBinding.etPagerNumber.setText("4");
        Finger.tap(editor.getTitleBar().getRightView());
        // Polls the note instance that openDetail stored, so the check relies on the store
        // updating that object in place.
        waitFor(() -> "second thought".equals(note.idea));
        assertEquals("second thought", note.idea);
        assertEquals("4", note.pageNumber);
        // The digest must stay as it was, because the editor changed only the idea and the page
        // number.
        assertEquals("READING NOTES", note.digest);
    }

    @Test
    public void confirmedDeleteRemovesTheNote() throws Exception {
        NoteDeatilActivity detail = openDetail();
        chooseAction(detail, R.id.tv_note_delete);
        // The confirm button's id comes from the dialog library's R class, not the app's.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_message_confirm));
        waitFor(() -> store.notesOf(user.id, book.id).isEmpty());
        assertTrue(store.notesOf(user.id, book.id).isEmpty());
        // Checks both the per-user, per-book query and the raw map, so the note is actually
        // removed and not just filtered out.
        assertFalse(store.notes.containsKey(note.id));
    }

    @Test
    public void deletingOneOfTwoNotesKeepsTheOtherListed() throws Exception {
        NoteDeatilActivity detail = openDetail();
        // Lets the page-1 replies still on their way land before the list is refreshed.
        long settled = System.currentTimeMillis() + 500;
        // Idles the looper for about 500 ms (up to the 4 s cap of waitFor).
        waitFor(() -> System.currentTimeMillis() > settled);
        Store.Note other = new Store.Note();
        other.id = store.id();
        other.userId = user.id;
        other.bookId = book.id;
        other.idea = "second thought";
        other.digest = "MORE NOTES";
        other.pageNumber = "5";
        other.createdAt = System.currentTimeMillis();
        store.notes.put(other.id, other);
        NoteDeatilAdapter adapter = (NoteDeatilAdapter) detail.mViewBinding.commonRecy.getAdapter();
        // Calls the refresh handler directly, which reloads the list from the store that now holds
        // two notes.
        detail.onRefresh(detail.mViewBinding.commonRefreshLayout);
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals(2, adapter.getData().size());

        chooseAction(detail, R.id.tv_note_delete);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_message_confirm));
        waitFor(() -> store.notesOf(user.id, book.id).size() == 1);
        // Gives the server's answer time to reach the screen.
        waitFor(() -> adapter.getData().size() != 1);
        assertEquals(1, adapter.getData().size());
        // Compares against whichever note the store kept, since the test does not depend on which
        // row was at position 0 when delete was chosen.
        String kept = store.notesOf(user.id, book.id).get(0).idea;
        assertEquals(kept, adapter.getData().get(0).getIdea());
    }

    @Test
    public void sharedNoteIsRenderedToAnImageFile() throws Exception {
        NoteDeatilActivity detail = openDetail();
        chooseAction(detail, R.id.tv_note_share);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(NoteShareActivity.class.getName(), next.getComponent().getClassName());

        // visible() attaches the window, so the views are measured and laid out before they are
        // drawn into an image.
        NoteShareActivity share = Robolectric.buildActivity(NoteShareActivity.class, next).setup().visible().get();
        // The share screen shows the note's digest, not its idea.
        assertEquals("READING NOTES", share.mViewBinding.tvOcrContent.getText().toString());
        Finger.tap(share.getTitleBar().getRightView());
        ShadowLooper.idleMainLooper();
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_alum));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Looks for files named with the note_share prefix in the app's pictures directory.
        // Exactly one must exist.
        File[] images = share.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("note_share"));
        assertEquals(1, images.length);
        assertTrue("the image file holds the rendered note", images[0].length() > 0);
        // A non-null bitmap shows that the file decodes as an image and is not just non-empty
        // bytes.
        assertNotNull(BitmapFactory.decodeFile(images[0].getPath()));
    }
}
