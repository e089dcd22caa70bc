/*
 * Drives the manual book-creation screen end to end against the in-process store returned by
 * Backend.start. It picks a cover through the album dialog and hands a selector result back to the
 * activity, then fills the text fields and taps the title bar's right view to save. It then polls
 * the store until the user's rack holds exactly one book and checks that book's fields. Finally it
 * hosts the notes fragment in NoteShelfTest.Host and waits for the fragment's adapter to list the
 * new book after its leading add-slot entry.
 */
package com.dalvano.nest_tree.module_slipcase_add_note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.Finger;
import com.dalvano.nest_tree.R;
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy;
import com.dalvano.nest_tree.module_slipcase_add_note.act.CreateManuallyBookActivity;
import com.dalvano.nest_tree.module_slipcase_note.fg.SlipcaseNoteFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.server.Store;

/** A book created by hand (name, author, press, year, cover from the album) goes on the shelf. */
@RunWith(RobolectricTestRunner.class)
public class CreateBookTest {

    /**
     * Polls up to 200 times with a 20 ms sleep, so it gives up after about 4 s. Idling the main
     * looper on each round delivers callbacks posted by async replies. On timeout it returns
     * quietly, so the assertion that follows is what reports the failure.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void handMadeBookIsListedOnTheShelf() throws Exception {
        System.setProperty("java.awt.headless", "true");
        // Marks external storage as mounted before the screen is built, so storage checks made
        // while picking and saving the cover see it as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Store store = Backend.start();
        Store.User user = Backend.login("13800000033");

        CreateManuallyBookActivity screen = Robolectric.buildActivity(CreateManuallyBookActivity.class).setup().get();
        // The cover comes from the album: the selector's result hands back the picked picture.
        Finger.tap(screen.mViewBinding.ivBookConver);
        // Lets the dialog opened by the cover tap show, so getLatestDialog returns it.
        ShadowLooper.idleMainLooper();
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ablum));
        // Returns null if the album entry started nothing, which the next assertion catches.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the album opens", pick);
        LocalMedia media = new LocalMedia();
        // The picked media carries only a real path, pointing at the file that
        // AddNoteTest.printedPage returns.
        media.setRealPath(AddNoteTest.printedPage("COVER").getAbsolutePath());
        // Answers with the same intent that was started, so the request code matches what the
        // activity is waiting for.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        screen.mViewBinding.etBookName.setText("Field Notes");
        screen.mViewBinding.etAuthorName.setText("A. Walker");
        screen.mViewBinding.etPressName.setText("Hill Press");
        screen.mViewBinding.tvPubTime.setText("2019-05-01");
        // The title bar's right view is the save action.
        Finger.tap(screen.getTitleBar().getRightView());
        // Waits for the save to reach the store. The assertion below then fails with a count
        // instead of hanging.
        waitFor(() -> store.rackOf(user.id).size() == 1);
        assertEquals(1, store.rackOf(user.id).size());
        // rackOf is keyed by book id, so its only key looks up the created book in store.books.
        Store.Book made = store.books.get(store.rackOf(user.id).keySet().iterator().next());
        assertEquals("Field Notes", made.name);
        assertEquals("Hill Press", made.publisher);
        assertEquals(user.id, made.ownerId);

        // The notes tab's shelf lists it.
        NoteShelfTest.Host host = Robolectric.buildActivity(NoteShelfTest.Host.class).setup().get();
        // Builds the fragment through its router path, the way the app gets it.
        SlipcaseNoteFragment fragment = (SlipcaseNoteFragment) ARouter.getInstance()
                .build("/note/SlipcaseNoteFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, fragment).commitNow();
        // Size 2 means the add-slot entry at index 0 plus the created book at index 1.
        waitFor(() -> fragment.getAdapter() != null && fragment.getAdapter().getData().size() == 2);
        BookInfoEntiy listed = fragment.getAdapter().getData().get(1);
        assertEquals("Field Notes", listed.getBook_name());
    }
}
