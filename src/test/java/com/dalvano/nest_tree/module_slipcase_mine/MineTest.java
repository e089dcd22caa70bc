/*
 * Exercises the mine tab and the account screens behind it under Robolectric, with each test
 * starting its own Store through Backend.start and logging in its own user. Screens are built
 * directly, driven with Finger taps and typed text, and checked both on the Store's records and on
 * a mine tab rebuilt afterwards through mineTab. Here waitFor only polls and drains the main
 * looper and asserts nothing itself, so each test states its outcome in an assertion after the
 * wait.
 */
package com.dalvano.nest_tree.module_slipcase_mine;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.module_slipcase_mine.act.AboutApActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.AccountBindingActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.AccountRemoveActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.GenderActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.MyCollectionActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.SetNickNameActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.SettingActivity;
import com.dalvano.nest_tree.module_slipcase_mine.act.WithdrawalActivity;
import com.dalvano.nest_tree.module_slipcase_mine.fg.SlipcaseMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.Store;

/** Mine tab and the account screens behind it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Up to 150 polls of 20 ms each, about 3 s, and it returns without complaint on timeout; the
     * assertion that follows is what fails.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 150 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The mine tab as the main screen gets it: through its ARouter path, hosted by an activity. */
    private static SlipcaseMineFragment mineTab() {
        // Any activity with a support fragment manager can host the tab; AboutApActivity serves
        // here.
        AboutApActivity host = Robolectric.buildActivity(AboutApActivity.class).setup().get();
        // Looking the fragment up by route also exercises the route registration for the mine tab.
        Fragment tab = (Fragment) ARouter.getInstance().build("/mine/SlipcaseMineFragment").navigation();
        // commitNow attaches the fragment synchronously, so getView is non-null on return; the
        // idle then runs the work the fragment posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        return (SlipcaseMineFragment) tab;
    }

    /**
     * Returns null when the nickname view is not VISIBLE, which is how the logged-out tab shows;
     * otherwise returns its text.
     */
    private static String nickname(SlipcaseMineFragment tab) {
        View v = tab.getView().findViewById(R.id.tv_mine_nicke_name);
        return v.getVisibility() == View.VISIBLE ? ((android.widget.TextView) v).getText().toString() : null;
    }

    @Test
    public void changedNicknameShowsOnTheMineTab() throws Exception {
        Store store = Backend.start();
        Store.User user = Backend.login("13800000001");
        // The screen receives the current name through the username extra; setClassName gives the
        // intent a component so buildActivity can use it.
        Intent intent = new Intent().putExtra("username", user.username);
        SetNickNameActivity screen = Robolectric.buildActivity(SetNickNameActivity.class,
                intent.setClassName("com.dalvano.nest_tree", SetNickNameActivity.class.getName())).setup().get();
        ((android.widget.EditText) screen.findViewById(R.id.edt_nickName)).setText("读书人");
        Finger.tap(screen.getTitleBar().getRightView());
        // Saving finishes the screen, so isFinishing marks the request as done.
        waitFor(screen::isFinishing);

        // Checked both in the store and on a newly built mine tab, which loads the name again.
        assertEquals("读书人", store.userByMobile("13800000001").username);
        assertEquals("读书人", nickname(mineTab()));
    }

    @Test
    public void logoutFromSettingsLeavesTheLoginPrompt() {
        Backend.start();
        Backend.login("13800000002");
        // The settings screen reads the Wi-Fi address (the hidden environment switch compares it) through the
        // utility library, which keeps the first application it saw.
        WifiManager wifi = (WifiManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.WIFI_SERVICE);
        // Gives the shadow of that same WifiManager a DhcpInfo for the settings screen to read
        // when it starts.
        Shadows.shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Only a single looper drain follows the tap, so logout's local effects must be complete
        // by then.
        Finger.tap(settings.findViewById(R.id.tv_login_out));
        ShadowLooper.idleMainLooper();

        assertNull(KVUtils.getInstance().getLoginBean());
        // The rebuilt tab must hide the nickname and show the login prompt.
        SlipcaseMineFragment tab = mineTab();
        assertNull(nickname(tab));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.tvLogin).getVisibility());
    }

    @Test
    public void bindAlipayThenWithdrawLowersTheBalance() throws Exception {
        Store store = Backend.start();
        Store.User user = Backend.login("13800000003");
        // Set straight on the store's user; 300 matches the "3.00" passed as money below, and
        // withdrawing "1" later leaves 200, so one shown unit is 100 stored units.
        user.cash = 300;

        AccountBindingActivity bind = Robolectric.buildActivity(AccountBindingActivity.class).setup().get();
        // Waits until the binding state has loaded: with no account bound, the button reads
        // bindNow. The null check covers a layout that does not hold the view yet.
        waitFor(() -> bind.findViewById(R.id.tv_bind) != null
                && ((android.widget.TextView) bind.findViewById(R.id.tv_bind)).getText().toString().equals(bind.getString(R.string.bindNow)));
        ((android.widget.EditText) bind.findViewById(R.id.edt_account)).setText("reader@example.com");
        ((android.widget.EditText) bind.findViewById(R.id.edt_username)).setText("读者");
        Finger.tap(bind.findViewById(R.id.tv_bind));
        // alipayAccount is read without a null check, so the store is expected to start it as a
        // non-null string.
        waitFor(() -> !user.alipayAccount.isEmpty());
        assertEquals("reader@example.com", user.alipayAccount);
        // Back on the binding screen the bound account shows instead of the input fields.
        AccountBindingActivity bound = Robolectric.buildActivity(AccountBindingActivity.class).setup().get();
        android.widget.TextView account = bound.findViewById(R.id.tv_alipay_account);
        waitFor(() -> account.getText().toString().equals("reader@example.com"));
        assertTrue(account.isShown());
        assertFalse(bound.findViewById(R.id.edt_account).isShown());

        // The screen's cap comes from this money extra: typing 50 is replaced by 3.00.
        Intent intent = new Intent().setClassName("com.dalvano.nest_tree", WithdrawalActivity.class.getName()).putExtra("money", "3.00");
        WithdrawalActivity withdraw = Robolectric.buildActivity(WithdrawalActivity.class, intent).setup().get();
        android.widget.EditText price = withdraw.findViewById(R.id.edt_price);
        price.setText("50");
        assertEquals("more than the balance is cut to the balance", "3.00", price.getText().toString());
        price.setText("1");
        Finger.tap(withdraw.findViewById(R.id.tv_sureWithdrawal));
        waitFor(withdraw::isFinishing);

        assertTrue(withdraw.isFinishing());
        // Withdrawing 1 takes 100 stored units: 300 - 100 = 200.
        assertEquals(200, store.userByMobile("13800000003").cash);
    }

    @Test
    public void choosingAGenderIsSaved() throws Exception {
        Backend.start();
        Store.User user = Backend.login("13800000005");
        // Starts the screen with gender 1; after rl_girl is chosen the store is expected to hold
        // 2.
        Intent intent = new Intent().setClassName("com.dalvano.nest_tree", GenderActivity.class.getName()).putExtra("gender", 1);
        GenderActivity screen = Robolectric.buildActivity(GenderActivity.class, intent).setup().get();
        Finger.tap(screen.findViewById(R.id.rl_girl));
        assertTrue(screen.findViewById(R.id.img_tick_girl).isShown());
        Finger.tap(screen.getTitleBar().getRightView());
        // user is the store's own object, so the saved value can be seen on it directly.
        waitFor(() -> user.gender == 2);
        assertEquals(2, user.gender);
    }

    @Test
    public void collectedBooksAreDeletedThroughSelectAll() throws Exception {
        Store store = Backend.start();
        Store.User user = Backend.login("13800000006");
        // Collects whichever book the store yields first; any book will do, since only the count
        // is checked.
        store.collectionOf(user.id).add(store.books.values().iterator().next().id);
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_mycollection);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The title bar's right view is tapped before select-all and delete, which act on the list
        // after it.
        Finger.tap(screen.getTitleBar().getRightView());
        Finger.tap(screen.findViewById(R.id.rl_selectAll));
        Finger.tap(screen.findViewById(R.id.tv_delete));
        waitFor(() -> store.collectionOf(user.id).isEmpty());
        assertTrue(store.collectionOf(user.id).isEmpty());
    }

    @Test
    public void removingTheAccountLogsOut() throws Exception {
        Store store = Backend.start();
        Store.User user = Backend.login("13800000004");
        AccountRemoveActivity screen = Robolectric.buildActivity(AccountRemoveActivity.class).setup().get();
        Finger.tap(screen.findViewById(R.id.tvConfirmText));
        // The tap requests a captcha; the store keeps the last one sent to each mobile, and the
        // test types it back in.
        waitFor(() -> store.lastCaptcha("13800000004") != null);

        ((android.widget.EditText) screen.findViewById(R.id.edtCode)).setText(store.lastCaptcha("13800000004"));
        Finger.tap(screen.findViewById(R.id.tvConfirmRemove));
        // Waits both for the store to set status 0 and for the app's dialog; confirming that
        // dialog is what clears the stored login.
        waitFor(() -> user.status == 0 && ShadowDialog.getLatestDialog() != null);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_message_confirm));
        ShadowLooper.idleMainLooper();

        assertEquals(0, user.status);
        assertNull(KVUtils.getInstance().getLoginBean());
    }

    @Test
    public void aboutShowsTheAppVersion() {
        // Needs no Backend and no login; the version text is expected to read 1.0.0 and be shown.
        AboutApActivity about = Robolectric.buildActivity(AboutApActivity.class).setup().get();
        android.widget.TextView version = about.findViewById(R.id.tv_ap_version);
        assertTrue(version.isShown());
        assertEquals("1.0.0", version.getText().toString());
    }
}
