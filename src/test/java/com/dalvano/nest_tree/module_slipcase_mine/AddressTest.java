/*
 * Drives the address screens under Robolectric against the Store that Backend.start returns, with
 * a user logged in before each test. The first test goes from the list screen into the add screen,
 * fills the form, steps through the region picker level by level, saves, then reopens the entry
 * from a new list to rename it and finally deletes it. The second test checks that a second pass
 * through the picker, abandoned part way, changes neither the shown region nor the saved one.
 * Every asynchronous check goes through waitFor, and onlyAddress reads the Store directly rather
 * than the UI.
 */
package com.dalvano.nest_tree.module_slipcase_mine;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.module_slipcase_mine.act.AddLocationActivity2;
import com.dalvano.nest_tree.module_slipcase_mine.act.AddressReceivingGoodsActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.EditAddressActivity2;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.ChoiceCityAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.Store;

/** Addresses: add one as the default through the region picker, edit it, delete it. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Set again for every test in setUp; onlyAddress filters the store's addresses by this user's
     * id.
     */
    private Store store;
    private Store.User user;

    @Before
    public void setUp() {
        // Backend.start runs before login so that the login lands in the store this test then
        // inspects.
        store = Backend.start();
        user = Backend.login("13800000004");
    }

    /**
     * Polls up to 250 times, sleeping 20 ms and draining the main looper on each pass, so it waits
     * about 5 s at most; posted results only run when the looper is idled. If cond is still false
     * at the end, assertTrue fails the test.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Returns the first address whose userId matches, or null when there is none; the tests expect
     * the user to hold at most one address, since with several the map's iteration order would
     * decide which one comes back.
     */
    private Store.Address onlyAddress() {
        for (Store.Address a : store.addresses.values()) if (a.userId == user.id) return a;
        return null;
    }

    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tap.
        AddressReceivingGoodsActivity list = Robolectric.buildActivity(AddressReceivingGoodsActivity.class).setup().get();
        Finger.tap(list.findViewById(R.id.rl_addNewAddress));
        // The tap only records the intent; the next screen is built by hand from that intent so
        // that any extras it carries reach AddLocationActivity2.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddLocationActivity2.class.getName(), next.getComponent().getClassName());

        AddLocationActivity2 add = Robolectric.buildActivity(AddLocationActivity2.class, next).setup().get();
        ((EditText) add.findViewById(R.id.edt_addressee)).setText("王五");
        ((EditText) add.findViewById(R.id.edt_mobile)).setText("13800000004");
        ((EditText) add.findViewById(R.id.edt_detail_address)).setText("三号楼");
        // Shows the picker dialog; its single RecyclerView is reused for every level, with the
        // adapter's rows replaced after each pick.
        Finger.tap(add.findViewById(R.id.tv_region));
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView regions = picker.findViewById(R.id.recycler_city);
        // Take the first entry at each level until the picker closes (no further level).
        for (int level = 0; level < 5 && picker.isShowing(); level++) {
            // Waits until the current level's rows have loaded, or until the picker has closed
            // after the last level.
            waitFor(() -> !picker.isShowing() || regions.getAdapter().getItemCount() > 0);
            if (!picker.isShowing()) break;
            // Kept so the next wait can tell that the adapter has moved to the next level; each
            // level is therefore expected to differ in row count from the one before it, or to be
            // empty.
            int before = regions.getAdapter().getItemCount();
            // Taps the rl view of child 0, which is the first laid-out row.
            Finger.tap(regions.getChildAt(0).findViewById(R.id.rl));
            waitFor(() -> !picker.isShowing() || regions.getAdapter().getItemCount() != before
                    || regions.getAdapter().getItemCount() == 0);
            // Drains once more so the new rows are laid out before getChildAt(0) on the next pass.
            ShadowLooper.idleMainLooper();
        }
        // The loop stops after five levels at most; this confirms the picker closed by itself
        // rather than the loop running out of levels.
        waitFor(() -> !picker.isShowing());
        Finger.tap(add.findViewById(R.id.tv_type)); // the default switch
        // The title bar's right view saves; the address reaches the store asynchronously, hence
        // the wait that follows.
        Finger.tap(add.getTitleBar().getRightView());
        waitFor(() -> onlyAddress() != null);
        Store.Address a = onlyAddress();
        assertEquals("王五", a.addressee);
        assertEquals("三号楼", a.detail);
        assertEquals("stored as the default", "1", a.type);

        // A new list instance loads from the store, so it shows the row that was just saved.
        AddressReceivingGoodsActivity listed = Robolectric.buildActivity(AddressReceivingGoodsActivity.class).setup().get();
        RecyclerView rows = listed.findViewById(R.id.recycler_address);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("王五", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_addressee)).getText().toString());
        Finger.tap(rows.getChildAt(0).findViewById(R.id.rl_edit));
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditAddressActivity2.class.getName(), edit.getComponent().getClassName());
        // Built from the recorded intent, so the editor receives whatever identifies the tapped
        // row. The form fills asynchronously, which is why the old name is awaited first: text
        // typed before the load would be overwritten by the loaded value.
        EditAddressActivity2 editor = Robolectric.buildActivity(EditAddressActivity2.class, edit).setup().get();
        EditText name = editor.findViewById(R.id.edt_addressee);
        waitFor(() -> name.getText().toString().equals("王五"));
        name.setText("赵六");
        Finger.tap(editor.getTitleBar().getRightView());
        // a is the object held in the store, so its field changes in place once the edit is saved.
        waitFor(() -> "赵六".equals(a.addressee));

        // A second editor from the same intent; waiting for the new name shows that it reloaded
        // the entry from the store.
        EditAddressActivity2 deleter = Robolectric.buildActivity(EditAddressActivity2.class, edit).setup().get();
        waitFor(() -> ((EditText) deleter.findViewById(R.id.edt_addressee)).getText().toString().equals("赵六"));
        Finger.tap(deleter.findViewById(R.id.tv_detailedAddress));
        // Confirms the delete dialog through its confirm button, which comes from the lib_dialog
        // module's resources.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_message_confirm));
        waitFor(() -> onlyAddress() == null);
    }

    @Test
    public void aRegionChangeLeftUnfinishedKeepsTheShownRegion() throws Exception {
        // Built without an intent, unlike the first test, which reaches this screen from the list.
        AddLocationActivity2 add = Robolectric.buildActivity(AddLocationActivity2.class).setup().get();
        ((EditText) add.findViewById(R.id.edt_addressee)).setText("王五");
        ((EditText) add.findViewById(R.id.edt_mobile)).setText("13800000004");
        ((EditText) add.findViewById(R.id.edt_detail_address)).setText("三号楼");
        Finger.tap(add.findViewById(R.id.tv_region));
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView regions = picker.findViewById(R.id.recycler_city);
        // The same level-by-level walk as the first test, taking row 0 at each level.
        for (int level = 0; level < 5 && picker.isShowing(); level++) {
            waitFor(() -> !picker.isShowing() || regions.getAdapter().getItemCount() > 0);
            if (!picker.isShowing()) break;
            int before = regions.getAdapter().getItemCount();
            Finger.tap(regions.getChildAt(0).findViewById(R.id.rl));
            waitFor(() -> !picker.isShowing() || regions.getAdapter().getItemCount() != before
                    || regions.getAdapter().getItemCount() == 0);
            ShadowLooper.idleMainLooper();
        }
        waitFor(() -> !picker.isShowing());
        // The region text from the first complete pick, which both later checks compare against.
        String shown = ((TextView) add.findViewById(R.id.tv_region)).getText().toString();

        // The user opens the picker again, takes another province, then closes the picker with back.
        Finger.tap(add.findViewById(R.id.tv_region));
        Dialog again = ShadowDialog.getLatestDialog();
        RecyclerView other = again.findViewById(R.id.recycler_city);
        // At least two rows are needed because the second row is tapped.
        waitFor(() -> other.getAdapter().getItemCount() > 1);
        ChoiceCityAdapter rows = (ChoiceCityAdapter) other.getAdapter();
        // Remembers the first province's label so the next wait can tell when the list has
        // switched to the chosen province's children.
        String firstProvince = rows.getItem(0).getAssDis();
        ShadowLooper.idleMainLooper();
        // Row 1 picks a different province and only one level is taken, so this pick is left
        // unfinished.
        Finger.tap(other.getChildAt(1).findViewById(R.id.rl));
        waitFor(() -> rows.getItemCount() > 0 && !rows.getItem(0).getAssDis().equals(firstProvince));
        // Closing the picker with back must leave tv_region as it was.
        again.onBackPressed();
        assertEquals(shown, ((TextView) add.findViewById(R.id.tv_region)).getText().toString());
        Finger.tap(add.getTitleBar().getRightView());
        waitFor(() -> onlyAddress() != null);
        Store.Address a = onlyAddress();
        // The store keeps the region parts separately; joined with no separator they must equal
        // the shown text, so the abandoned pick reached neither the view nor the save.
        assertEquals("the region shown is the one saved", shown, a.province + a.city + a.area + a.street);
    }
}
