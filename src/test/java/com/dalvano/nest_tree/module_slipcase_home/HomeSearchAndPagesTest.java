/*
 * Covers the home search flow and two pages reached from home. The search test opens
 * NoteSearchActivity as the home entry, waits for hot searches, and submits a query through the
 * keyboard search action. It checks that SellBookActivity is started with the query and that the
 * query is saved in the history that DBManager reads, then clears that history. The other tests
 * open SpecialSubjectActivity from a BannerEntiy built from a type "1" special in the Store. They
 * also check that WebViewActivity loads the campaign id into its URL and that its JavaScript
 * bridge starts BookRecoveryActivity.
 */
package com.dalvano.nest_tree.module_slipcase_home;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BannerEntiy;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.dalvano.nest_tree.module_slipcase_add_note.act.NoteSearchActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager;
import com.dalvano.nest_tree.module_slipcase_home.act.SellBookActivity;
import com.dalvano.nest_tree.module_slipcase_home.act.SpecialSubjectActivity;
import com.dalvano.nest_tree.module_slipcase_home.act.WebViewActivity;
import com.dalvano.nest_tree.module_slipcase_recovery.act.BookRecoveryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.Store;

/** Home jobs: search with hot searches and history, special subject, campaign web page. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchAndPagesTest {

    /**
     * Up to 400 rounds of a 20 ms sleep and a looper drain, plus one last drain; it does not
     * assert, so callers check the condition afterwards.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The saved queries, read off the main thread as Room requires. */
    private static List<SearchContentHistoryEntiy> history() {
        try {
            // Blocks on get() until the query finishes on the executor thread; any failure,
            // including an interrupted wait, becomes an AssertionError that fails the test.
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                    DBManager.Companion.obtain(ContextProvider.getInstance().getApplication()).getAllSearchHistory()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int historySize() {
        return history().size();
    }

    @Test
    public void homeSearchShowsHotSearchesSavesHistoryAndOpensResults() throws Exception {
        Store store = Backend.start();
        // The full title of the first stored book is the query, so the saved history entry must
        // equal it exactly.
        String query = store.books.values().iterator().next().name;
        // the home search entry opens the screen with source 1
        Intent intent = new Intent().putExtra("slipcase_home_search", 1);
        org.robolectric.android.controller.ActivityController<NoteSearchActivity> controller =
                Robolectric.buildActivity(NoteSearchActivity.class, intent).setup();
        NoteSearchActivity screen = controller.get();
        RecyclerView hot = screen.findViewById(com.dalvano.nest_tree.module_slipcase_add_note.R.id.common_hot_recy);
        waitFor(() -> count(hot) > 0);
        assertTrue("hot searches are listed", count(hot) > 0);

        EditText input = screen.findViewById(com.dalvano.nest_tree.module_slipcase_add_note.R.id.et_search_content);
        input.setText(query);
        // IME_ACTION_SEARCH stands for the keyboard's search key, which is what the screen reacts
        // to here.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait is on the saved history, which is written off the main thread; the started
        // intent is read only after that.
        waitFor(() -> historySize() > 0);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the results screen opens", next);
        assertEquals(SellBookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(query, next.getStringExtra("slipcase_home_search_name"));
        // get(0) is the first row getAllSearchHistory returns; with one saved query it is that
        // query.
        assertEquals(query, history().get(0).getContent());

        // back from the results, the history row with its clear button shows
        controller.pause().resume();
        android.view.View delete = screen.findViewById(com.dalvano.nest_tree.module_slipcase_add_note.R.id.iv_delete);
        waitFor(delete::isShown);
        Finger.tap(delete);
        // Clearing is checked in the database, not only on screen.
        waitFor(() -> historySize() == 0);
        assertEquals("clearing empties the history", 0, historySize());
    }

    @Test
    public void subjectBannerListsItsBooks() throws Exception {
        Store store = Backend.start();
        Store.Special special = null;
        // Takes the first special whose type is the string "1", matching the type set on the
        // banner below.
        for (Store.Special sp : store.specials.values()) {
            if ("1".equals(sp.type)) { special = sp; break; }
        }
        assertNotNull(special);
        // Only id and type are set on the banner before it travels as the slipcase_home_subject
        // extra.
        BannerEntiy banner = new BannerEntiy();
        banner.id = String.valueOf(special.id);
        banner.type = "1";
        Intent intent = new Intent().putExtra("slipcase_home_subject", banner);
        SpecialSubjectActivity screen = Robolectric.buildActivity(SpecialSubjectActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.common_recy);
        waitFor(() -> count(list) > 0);
        assertTrue("the subject's books are listed", count(list) > 0);
    }

    @Test
    public void campaignPageLoadsAndItsCameraOpensRecovery() throws Exception {
        Backend.start();
        Intent intent = new Intent().putExtra("act_id", "7");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        // Only the id=7 piece of the loaded URL is checked, which comes from the act_id extra.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("id=7"));

        // The shadow returns the object registered under the name android, so the test casts it
        // and calls startCamera directly instead of running page script.
        WebViewActivity.ShuKeJsInterface bridge =
                (WebViewActivity.ShuKeJsInterface) shadowOf(web).getJavascriptInterface("android");
        bridge.startCamera();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the recovery scan opens", next);
        assertEquals(BookRecoveryActivity.class.getName(), next.getComponent().getClassName());
    }
}
