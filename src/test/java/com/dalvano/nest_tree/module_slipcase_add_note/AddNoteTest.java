/*
 * Tests the full add-note flow. A generated image of printed words is fed to the camera screen,
 * and the capture is cropped on the clipping screen. The text is read into the add-note screen, a
 * book is chosen from the rack and the note is saved to the Store. The book's detail screen must
 * then list the note, and a second capture must start with one page. Each screen is built from the
 * intent its predecessor started. The Room database behind the clipping screen lives in a
 * process-wide singleton, so @After clears it between tests. Native graphics mode is required for
 * the crop view.
 */
package com.dalvano.nest_tree.module_slipcase_add_note;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy;
import com.dalvano.nest_tree.module_slipcase_add_note.act.AddNoteActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.CameraActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.ChooseNoteBookActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.NoteDeatilActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.ad.ChooseNoteBookAdapter;
import com.dalvano.nest_tree.module_slipcase_add_note.ad.NoteDeatilAdapter;
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager;
import com.dalvano.nest_tree.module_slipcase_add_note.act.MultiGraphClippingActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.fg.UcropPictureFragment;
import com.dalvano.nest_tree.module_slipcase_add_note.vp.UcropPicturePagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import standin.server.Store;

/** Adding a note: the camera's picture is cropped, read by OCR into the note text, saved to a book and listed in its detail; the next note's crop screen starts afresh. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop view's image matrix maps the frame onto the page only with real graphics
public class AddNoteTest {

    /**
     * Up to 500 polls of 20 ms (about 10 s), since OCR and cropping take longer; it does not
     * assert, so each caller checks afterwards.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The Room manager is a process-wide singleton; the next test gets its own database. */
    @After
    public void dropRoom() {
        // Without this, pages saved by one test would remain in the shared database and appear in
        // the next test's pager.
        DBManager.Companion.obtain(RuntimeEnvironment.getApplication()).clearInstance();
    }

    /** A white page with the printed words, large and clear. */
    static File printedPage(String words) throws Exception {
        // A 1200×400 white canvas; 96-point bold black text at x 60, baseline 240, fits the phrase
        // with margin for OCR to read.
        BufferedImage img = new BufferedImage(1200, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 96));
        g.drawString(words, 60, 240);
        g.dispose();
        // A temp PNG whose path is handed to the camera through a system property.
        File f = File.createTempFile("page", ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    @Test
    public void photographedPageBecomesANoteOfTheBook() throws Exception {
        // Lets the AWT image code run without a display.
        System.setProperty("java.awt.headless", "true");
        // Marks external storage as mounted, so the flow treats storage as available when it
        // writes the captured file.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Store store = Backend.start();
        Store.User user = Backend.login("13800000031");
        Store.Book book = store.books.values().iterator().next();
        // The chosen book must be on the rack, or the chooser list would be empty.
        store.addToRack(user.id, book.id);
        // The camera screen reads its picture from the file at this path.
        System.setProperty("standin.camera.picture", printedPage("READING NOTES").getAbsolutePath());

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Finger.tap(camera.mViewBinding.ivTakePhoto);
        Intent[] next = new Intent[1];
        // Reads the camera activity's own queue of started intents.
        waitFor(() -> (next[0] = shadowOf(camera).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(MultiGraphClippingActivity.class.getName(), next[0].getComponent().getClassName());

        // The clipping screen keeps the page in Room and shows it in its pager.
        MultiGraphClippingActivity clip = Robolectric.buildActivity(MultiGraphClippingActivity.class, next[0]).setup().get();
        waitFor(() -> clip.mViewBinding.vpUcropPager.getAdapter() != null);
        // One page in the pager, the one just captured.
        assertEquals(1, clip.mViewBinding.vpUcropPager.getAdapter().getCount());

        // The page reaches the crop view; confirming the crop hands the cropped page to the add-note screen.
        UcropPictureFragment page = (UcropPictureFragment)
                ((UcropPicturePagerAdapter) clip.mViewBinding.vpUcropPager.getAdapter()).getCurrentFragment();
        // Waits for the image to reach the crop view before confirming.
        waitFor(() -> page.getCropView().getDrawable() != null);
        // On the clipping screen this control confirms the crop.
        Finger.tap(clip.mViewBinding.ivTakePhoto);
        Intent[] cropped = new Intent[1];
        waitFor(() -> (cropped[0] = shadowOf(clip).getNextStartedActivity()) != null);
        assertEquals(AddNoteActivity.class.getName(), cropped[0].getComponent().getClassName());
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class, cropped[0]).setup().get();
        // The OCR text must contain the printed phrase.
        waitFor(() -> add.mViewBinding.tvOcrContent.getText().toString().contains("READING NOTES"));
        assertTrue("the OCR text holds the printed words",
                add.mViewBinding.tvOcrContent.getText().toString().contains("READING NOTES"));

        // Pick the book from the shelf.
        Finger.tap(add.mViewBinding.ivAddBook);
        Intent choose = shadowOf(add).getNextStartedActivity();
        assertEquals(ChooseNoteBookActivity.class.getName(), choose.getComponent().getClassName());
        ChooseNoteBookActivity chooser = Robolectric.buildActivity(ChooseNoteBookActivity.class, choose).setup().get();
        RecyclerView list = chooser.mViewBinding.includeNoteChooseBook.commonRecy;
        ChooseNoteBookAdapter books = (ChooseNoteBookAdapter) list.getAdapter();
        waitFor(() -> books.getData().size() > 0);
        // The first row of the chooser is the rack's book; tapping it returns the choice to the
        // add-note screen.
        Finger.tap(list.findViewHolderForAdapterPosition(0).itemView);
        ShadowLooper.idleMainLooper();
        assertEquals(book.name, add.mViewBinding.tvBookName.getText().toString());

        add.mViewBinding.etIdeaContent.setText("worth a second read");
        add.mViewBinding.etPagerNumber.setText("12");
        // The title bar's right view saves the note to the Store.
        Finger.tap(add.getTitleBar().getRightView());
        waitFor(() -> !store.notesOf(user.id, book.id).isEmpty());
        List<Store.Note> notes = store.notesOf(user.id, book.id);
        assertEquals(1, notes.size());
        assertTrue(notes.get(0).digest.contains("READING NOTES"));
        // The page number is kept as the string that was typed.
        assertEquals("12", notes.get(0).pageNumber);

        // The book's detail lists the note.
        BookInfoEntiy info = new BookInfoEntiy();
        info.setBook_id(book.id);
        info.setBook_name(book.name);
        Intent detailIntent = new Intent().putExtra("slipcase_add_note_to_deatils", info);
        NoteDeatilActivity detail = Robolectric.buildActivity(NoteDeatilActivity.class, detailIntent).setup().get();
        NoteDeatilAdapter shown = (NoteDeatilAdapter) detail.mViewBinding.commonRecy.getAdapter();
        // Exactly one note listed, the one saved above, with the idea text that was typed.
        waitFor(() -> shown.getData().size() == 1);
        assertEquals(1, shown.getData().size());
        assertEquals("worth a second read", shown.getData().get(0).getIdea());

        // The next note's crop screen holds only its own page.
        CameraActivity again = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Finger.tap(again.mViewBinding.ivTakePhoto);
        waitFor(() -> (next[0] = shadowOf(again).getNextStartedActivity()) != null);
        MultiGraphClippingActivity clip2 = Robolectric.buildActivity(MultiGraphClippingActivity.class, next[0]).setup().get();
        waitFor(() -> clip2.mViewBinding.vpUcropPager.getAdapter() != null);
        // A count of 1 shows the earlier page was not carried into the new clipping screen.
        assertEquals(1, clip2.mViewBinding.vpUcropPager.getAdapter().getCount());
    }
}
