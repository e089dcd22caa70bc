/*
 * Exercises the book recovery list. Scanning an EAN-13 picture must add the book with its name and
 * price to the LitePal table, and an unknown ISBN must bring up a dialog instead. The server
 * supplies the estimated profit, and the screen requires four books before going on. setUp starts
 * a fresh store, logs in and empties BookRecoveryBean so each test starts with no local books.
 * scan drives the chain by hand: list to scanner, scanner to album, a generated PNG as the album's
 * answer, and the scanner's answer back to the list. Native graphics mode gives real bitmaps for
 * the encoding and decoding.
 */
package com.dalvano.nest_tree.module_slipcase_recovery;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.common_entiy.slipcase.zxing.BookRecoveryBean;
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference;
import com.dalvano.nest_tree.module_slipcase_recovery.act.BookRecoveryActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.melvetix.module_slipcase_zxing.activity.CaptureActivity;

import standin.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Book recovery: scanning an ISBN into the local book list, and the server's profit for that list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookRecoveryTest {

    private Store store;

    @Before
    public void setUp() {
        store = Backend.start();
        Backend.login("13900000077");
        // The local list is a LitePal table that outlives any one activity, so it is cleared
        // before each test.
        LitePal.deleteAll(BookRecoveryBean.class);
    }

    /**
     * The same 250 polls of 20 ms, but it only returns and callers assert. It is package-visible
     * so OrderSureBookRecoveryTest reuses it.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A picture of the EAN-13 barcode of isbn. */
    private static File barcodePicture(String isbn) throws Exception {
        // Encodes the 13-digit ISBN into a 400 by 160 matrix; EAN13Writer rejects contents whose
        // check digit does not match.
        BitMatrix matrix = new EAN13Writer().encode(isbn, BarcodeFormat.EAN_13, 400, 160);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Set bits become opaque black and the others opaque white, pixel by pixel.
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // Written to the cache dir under a fixed name, so each scan overwrites the last picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "isbn.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the list as the recovery tab does, scans the picture, and hands the scanner's answer back. */
    private BookRecoveryActivity scan(String isbn) throws Exception {
        // Set before the list opens, as the recovery tab would; the next lines expect the list to
        // start the scanner for a result on creation.
        PsqSavePreference.putBoolean("isJoin", true);
        BookRecoveryActivity list = Robolectric.buildActivity(BookRecoveryActivity.class).setup().get();
        ShadowActivity.IntentForResult toScanner = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), toScanner.intent.getComponent().getClassName());

        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, toScanner.intent).setup().get();
        // button1 on the scanner starts an album request, whose intent is captured next.
        Finger.tap(scanner.findViewById(android.R.id.button1));
        ShadowActivity.IntentForResult toAlbum = shadowOf(scanner).getNextStartedActivityForResult();
        // Answers the album request with a file Uri of the generated barcode, so the scanner
        // decodes it as a picked picture.
        shadowOf(scanner).receiveResult(toAlbum.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(barcodePicture(isbn))));
        // The scanner finishes once it has decoded the picture and set its result.
        waitFor(scanner::isFinishing);
        assertTrue("the scanner read the picture", scanner.isFinishing());
        assertEquals(isbn, shadowOf(scanner).getResultIntent().getStringExtra("qr_scan_result"));

        for (int i = 0; i < 25; i++) { // the refused keywords arrive
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The scan result is handed to the list only now, after the list's startup requests have
        // had time to answer.
        shadowOf(list).receiveResult(toScanner.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return list;
    }

    @Test
    public void scannedBarcodeAddsTheBookWithItsPrice() throws Exception {
        scan("9787506365437");
        // The book is saved only after the server lookup answers, so the test waits before reading
        // the table.
        waitFor(() -> LitePal.findAll(BookRecoveryBean.class).size() == 1);

        List<BookRecoveryBean> books = LitePal.findAll(BookRecoveryBean.class);
        assertEquals(1, books.size());
        assertEquals("9787506365437", books.get(0).getISBN());
        assertEquals("活着", books.get(0).getBook_name());
        // The price comes back as a string with two decimals.
        assertEquals("5.00", books.get(0).getRecovery_price());
    }

    @Test
    public void withNoRefusedKeywordsAScannedBookIsAdded() throws Exception {
        // With the refused-keyword setting empty, the same scan must still add the book.
        store.refuseKeywords = "";
        scan("9787506365437");
        waitFor(() -> LitePal.findAll(BookRecoveryBean.class).size() == 1);

        assertEquals(1, LitePal.findAll(BookRecoveryBean.class).size());
    }

    @Test
    public void unknownIsbnOffersToApply() throws Exception {
        // An ISBN with a valid check digit that the store does not hold.
        scan("9780000000002");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Nothing is saved for the unknown book.
        assertEquals(0, LitePal.findAll(BookRecoveryBean.class).size());
    }

    @Test
    public void profitOfTwoBooksComesFromTheServer() throws Exception {
        // Saved straight into the table with server ids, skipping the scan.
        saveBook(1, "9787506365437");
        saveBook(2, "9787020090006");
        BookRecoveryActivity list = Robolectric.buildActivity(BookRecoveryActivity.class).setup().get();
        TextView price = list.findViewById(R.id.tv_recovery_price);
        // Waits for the currency sign, which appears once the server's profit has been applied.
        waitFor(() -> price.getText().toString().contains("￥"));

        assertEquals("预估收益 ￥11.00", price.getText().toString());
    }

    @Test
    public void fewerThanFourBooksAreNotSentOn() throws Exception {
        saveBook(1, "9787506365437");
        saveBook(2, "9787020090006");
        BookRecoveryActivity list = Robolectric.buildActivity(BookRecoveryActivity.class).setup().get();
        // With only two books the tap is refused on the screen: no activity starts and the hint96
        // toast shows.
        Finger.tap(list.findViewById(R.id.tv_recoveryNow));
        ShadowLooper.idleMainLooper();

        assertEquals(null, shadowOf(list).getNextStartedActivity());
        assertEquals(list.getString(R.string.hint96), ShadowToast.getTextOfLatestToast());
    }

    /** A book as the list keeps it, by the server's id of the seeded book with that ISBN. */
    private void saveBook(long order, String isbn) {
        BookRecoveryBean bean = new BookRecoveryBean();
        bean.setISBN(isbn);
        // Looks the book up in the store so the saved bookId matches the server's id.
        bean.setBookId(String.valueOf(store.bookByIsbn(isbn).id));
        bean.setActivity_id("");
        // createTime comes from order, giving the two books distinct values.
        bean.setCreateTime(String.valueOf(order));
        bean.save();
    }
}
