/*
 * Tests how the main activity is reached, which tab it lands on, and how login-gated tabs behave.
 * One test drives the push helper's notification click handler and checks that main is started.
 * The others start the Store and build main under Robolectric, in either a logged-out or logged-in
 * state. They then inspect the visible view tree, the queue of started activities, and the pager
 * position. Because started intents queue up during setup, the gating tests drain the queue before
 * acting, so the next intent they read comes from their own action.
 */
package com.dalvano.nest_tree.module_slipase_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.lib_base.entiy.EventMessage;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.module_slipase_login.act.SlipcaseLoginActivity;

import com.dalvano.nest_tree.common.utils.umeng.PushHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.server.Store;

/** The main screen: how it is reached, its tabs and its login gate. */
@RunWith(RobolectricTestRunner.class)
public class SlipcaseMainActivityTest {

    @Test
    public void aNotificationClickOpensMain() throws Exception {
        // This test does not start the Store; only the push setup and its click handler are
        // exercised.
        Application app = RuntimeEnvironment.getApplication();
        PushHelper.init(app);
        // The message body carries just a title and text, so the handler has no other target than
        // launching the app.
        PushAgent.getInstance(app).getNotificationClickHandler()
                .launchApp(app, new UMessage(new JSONObject("{\"body\":{\"title\":\"t\",\"text\":\"x\"}}")));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SlipcaseMainActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 polls of 20 ms (about 6 s), longer than the other test classes allow.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static boolean shows(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree; matching is by substring, not
        // equality.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String nextStarted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when the queue is empty; each call consumes one intent.
        return started == null ? null : started.getComponent().getClassName();
    }

    private SlipcaseMainActivity launchMain() {
        return Robolectric.buildActivity(SlipcaseMainActivity.class).setup().get();
    }

    @Test
    public void aLoggedOutLaunchShowsTheHomeTabWithTheSeededBooks() throws InterruptedException {
        Backend.start();
        SlipcaseMainActivity main = launchMain();
        View root = main.getWindow().getDecorView();
        // Both a seeded book title and a category label must show, proving the home tab loaded
        // server data while logged out.
        waitFor(() -> shows(root, "活着") && shows(root, "文学"));
        assertEquals(0, main.mViewBinding.navPager.getCurrentItem());
    }

    @Test
    public void aGatedTabWhileLoggedOutOpensLoginAndStaysHome() throws InterruptedException {
        Backend.start();
        SlipcaseMainActivity main = launchMain();
        ShadowLooper.idleMainLooper();
        // Drains every intent queued during launch, so the next intent read comes from the tab
        // tap.
        while (nextStarted() != null) { }
        main.mViewBinding.bvMainNavigation.setSelectedItemId(R.id.nav_mine);
        ShadowLooper.idleMainLooper();

        assertEquals(SlipcaseLoginActivity.class.getName(), nextStarted());
        // The gated tab is refused and the pager stays on page 0.
        assertEquals(0, main.mViewBinding.navPager.getCurrentItem());
    }

    @Test
    public void oneKeyLoginIsUnavailableSoTheSmsLoginOpens() throws InterruptedException {
        Backend.start();
        launchMain();
        ShadowLooper.idleMainLooper();
        while (nextStarted() != null) { }
        // Event 2004 is the request the main screen handles by falling back to the SMS login
        // screen, as this test expects.
        EventBusUtils.post(new EventMessage<Object>(2004));
        String[] started = new String[1];
        // Keeps the first intent found: the final assertTrue re-evaluates the condition, and
        // calling nextStarted again would consume another intent and return null.
        waitFor(() -> (started[0] = started[0] != null ? started[0] : nextStarted()) != null);
        assertEquals(SlipcaseLoginActivity.class.getName(), started[0]);
    }

    @Test
    public void afterLoginTheTabsShowTheUsersCartShelfAndName() throws InterruptedException {
        Store store = Backend.start();
        Store.User user = Backend.login("13800000000");
        // The first book the Store holds goes on the user's rack, so the shelf tab has its name to
        // show.
        long book = store.books.keySet().iterator().next();
        store.addToRack(user.id, book);
        // Copying the key set into a list allows taking the first two variant ids; two cart rows
        // make the badge read 2.
        for (Long variant : new java.util.ArrayList<>(store.variants.keySet()).subList(0, 2)) {
            store.addToCart(user.id, variant, 1);
        }
        SlipcaseMainActivity main = launchMain();
        View root = main.getWindow().getDecorView();

        waitFor(() -> main.getCartBadge().isVisible() && main.getCartBadge().getNumber() == 2);
        waitFor(() -> shows(root, store.books.get(book).name));
        main.mViewBinding.bvMainNavigation.setSelectedItemId(R.id.nav_shopping_cart);
        // Fragment index 3 is the cart tab; its view exists only after the tab is selected and
        // laid out.
        waitFor(() -> main.getFragments().get(3).getView() != null);
        com.hjq.bar.TitleBar cartBar = main.getFragments().get(3).getView().findViewById(R.id.titleBar);
        assertEquals("购物车", cartBar.getTitle().toString());
        // Both that the right-hand action is shown and that its label matches.
        assertTrue("the cart tab offers 管理", cartBar.getRightView().isShown() && "管理".equals(cartBar.getRightTitle().toString()));
        main.mViewBinding.bvMainNavigation.setSelectedItemId(R.id.nav_mine);
        // Page 4 is the mine tab, which shows the logged-in user's name once loaded.
        waitFor(() -> main.mViewBinding.navPager.getCurrentItem() == 4 && shows(root, user.username));
    }
}
