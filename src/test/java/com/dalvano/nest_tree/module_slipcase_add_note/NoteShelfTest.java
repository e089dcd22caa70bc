/*
 * Tests the notes tab and the local book rack. The first test adds a book to a user's server rack,
 * opens the main activity on the notes tab and waits for the fragment's list. It checks that the
 * list is a null add slot followed by the book, that the cell's layout is readable, and that the
 * title bar's menu leads to book management. The second test writes a row to the Room database on
 * a worker thread and reads the rack through the AddNoteService found by ARouter. Host is a
 * minimal BaseActivity that CreateBookTest also uses to hold the notes fragment.
 */
package com.dalvano.nest_tree.module_slipcase_add_note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.Finger;
import com.dalvano.nest_tree.R;
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy;
import com.dalvano.nest_tree.common.service.note.AddNoteService;
import com.dalvano.nest_tree.lib_base.act.BaseActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.NoteBookManagerActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager;
import com.dalvano.nest_tree.module_slipase_main.SlipcaseMainActivity;
import com.dalvano.nest_tree.module_slipcase_note.fg.SlipcaseNoteFragment;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.server.Store;

/** The notes tab: the signed-in user's shelf from the server, its menu, and the local shelf kept in Room. */
@RunWith(RobolectricTestRunner.class)
public class NoteShelfTest {

    /** A bare host for a tab fragment (tab fragments need a BaseActivity host). */
    public static class Host extends BaseActivity<Host.Binding> {
        /**
         * Keeps only the root view and exposes no child views, which is all the host needs.
         */
        public static final class Binding implements ViewBinding {
            private final View root;

            private Binding(View root) {
                this.root = root;
            }

            public static Binding bind(View view) {
                return new Binding(view);
            }

            @Override
            public View getRoot() {
                return root;
            }
        }

        /**
         * Borrows another screen's layout. It must contain R.id.frame_layout, because
         * CreateBookTest adds the fragment into that container.
         */
        @Override
        public int getLayoutId() {
            return R.layout.activity_my_cart;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }
    }

    /**
     * Polls for up to about 4 s (200 × 20 ms), idling the main looper on each round. A timeout
     * falls through to the next assertion.
     */
    private static void waitFor(java.util.function.BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void notesTabListsTheUsersShelfAndLeadsToItsManagement() throws Exception {
        Store store = Backend.start();
        Store.User user = Backend.login("13800000021");
        Store.Book book = store.books.values().iterator().next();
        store.addToRack(user.id, book.id);

        SlipcaseMainActivity main = Robolectric.buildActivity(SlipcaseMainActivity.class).setup().get();
        Finger.tap(main.mViewBinding.bvMainNavigation.findViewById(R.id.nav_note));
        // Index 2 of the main activity's fragments is the notes tab.
        SlipcaseNoteFragment fragment = (SlipcaseNoteFragment) main.getFragments().get(2);
        // Waits for two entries: the add slot plus the one rack book.
        waitFor(() -> fragment.getAdapter() != null && fragment.getAdapter().getData().size() == 2);
        List<BookInfoEntiy> shelf = fragment.getAdapter().getData();
        assertNull("the first cell is the add slot", shelf.get(0));
        assertEquals(book.id, shelf.get(1).getBook_id());
        // Lays out the list so that findViewByPosition(1) returns a view.
        ShadowLooper.idleMainLooper();
        View cell = ((RecyclerView) fragment.getView().findViewById(R.id.common_recy)).getLayoutManager().findViewByPosition(1);
        TextView name = cell.findViewById(R.id.tv_note_book_intro), count = cell.findViewById(R.id.tv_note_sum);
        assertEquals(book.name, name.getText().toString());
        assertEquals("0条 笔记", count.getText().toString());
        // Converts dp to pixels. At density 2.0, for example, the name must be wider than 128 px
        // and the cell shorter than 400 px.
        float dp = cell.getResources().getDisplayMetrics().density;
        assertTrue("name and count read in the cell", name.isShown() && count.isShown()
                && name.getWidth() > 64 * dp && cell.getHeight() < 200 * dp);

        TitleBar bar = fragment.getView().findViewById(R.id.titleBar);
        assertEquals("笔记", bar.getTitle().toString());
        // A null left icon means the tab's bar has no back arrow.
        assertNull("a tab shows no back arrow", bar.getLeftIcon());
        Finger.tap(bar.getRightView());
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The third child of the popup's content view is the book-management entry.
        assertEquals("书籍管理", ((TextView) menu.getChildAt(2)).getText().toString());
        Finger.tap(menu.getChildAt(2));
        assertEquals(NoteBookManagerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void localShelfServiceReadsRoomWithTheAddSlotFirst() throws Exception {
        BookInfoEntiy entity = new BookInfoEntiy();
        entity.setBookinfoentiy_id(7);
        entity.setBook_id(42);
        entity.setBook_name("Walden");
        AddNoteService service = ARouter.getInstance().navigation(AddNoteService.class);
        // Carries results out of the worker: [0] the rack after the insert, [1] the row count, [2]
        // the rack size before the insert.
        Object[] out = new Object[3];
        // Room refuses the main thread, so the store and the read run on a worker as the app's callers do.
        Thread worker = new Thread(() -> {
            DBManager db = DBManager.Companion.obtain(RuntimeEnvironment.getApplication());
            // Rows other tests left in the shared database stay; this one is added to them.
            out[2] = service.getBookRackList().size();
            db.insertBookInfo(entity);
            out[0] = service.getBookRackList();
            // Count and rack size differ by one because of the add slot. With an empty database,
            // before is 1 (only the slot), the rack becomes 2 and the count becomes 1.
            out[1] = db.countBookInfo();
        });
        worker.start();
        // Waits at most 10 s. If the worker throws or is still running, the out entries stay null
        // and the casts below fail.
        worker.join(10000);

        @SuppressWarnings("unchecked")
        List<BookInfoEntiy> rack = (List<BookInfoEntiy>) out[0];
        int before = (Integer) out[2];
        assertEquals(before + 1, rack.size());
        assertNull("the first entry is the add slot", rack.get(0));
        // The new row is expected last, after any rows that were already stored.
        assertEquals("Walden", rack.get(rack.size() - 1).getBook_name());
        assertEquals(before, out[1]);
    }
}
