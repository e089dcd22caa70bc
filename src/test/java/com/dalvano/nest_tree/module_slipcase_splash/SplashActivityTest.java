/*
 * Covers the launcher's privacy consent, which is kept as one boolean in the default MMKV store.
 * On a first start the splash shows an agreement dialog, and confirming saves the flag and starts
 * the main screen. Cancelling brings a second prompt: its cancel closes the splash without saving
 * and its confirm agrees. With the flag already set, no dialog shows and the splash goes on after
 * a delay. The policy link in the agreement text opens the browser screen, whose web view stays
 * hidden until the page reports it has finished.
 */
package com.dalvano.nest_tree.module_slipcase_splash;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dalvano.nest_tree.common.act.CommonBrowserActivity;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.module_slipase_main.SlipcaseMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launcher: privacy consent on the first start, straight on after it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The key the tests read and preset; it must match the key the splash writes.
     */
    private static final String CONSENT = "is_slipcase_splash_dialog";

    /**
     * setup runs the activity through to resume, and one idle lets the dialog or delayed work
     * posted at startup run.
     */
    private SplashActivity launch() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static boolean consent() {
        // A missing key reads as false, meaning no consent.
        return KVUtils.get().getDefaultMmkv().getBoolean(CONSENT, false);
    }

    @Test
    public void agreeSavesConsentAndLeavesTheSplash() {
        SplashActivity splash = launch();
        Dialog agree = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement dialog shows on the first start", agree);
        assertFalse(consent());

        // The idle after the tap lets posted work finish before the checks.
        Finger.tap(agree.findViewById(R.id.tv_ui_confirm));
        ShadowLooper.idleMainLooper();

        assertTrue(consent());
        assertFalse(agree.isShowing());
        assertTrue(splash.isFinishing());
        assertMainStarted();
    }

    private static void assertMainStarted() {
        // Takes the next intent started on the application; if nothing was started, getComponent
        // fails on null.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SlipcaseMainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void cancelTwiceClosesTheSplashWithNothingSaved() {
        SplashActivity splash = launch();
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_cancel));
        ShadowLooper.idleMainLooper();

        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue("the second prompt asks again", second.isShowing());
        // The second prompt uses the shared dialog library's ids, not this module's.
        Finger.tap(second.findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_message_cancel));
        ShadowLooper.idleMainLooper();

        assertTrue(splash.isFinishing());
        assertFalse(consent());
    }

    @Test
    public void confirmOnTheSecondPromptAgrees() {
        SplashActivity splash = launch();
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_cancel));
        ShadowLooper.idleMainLooper();
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_message_confirm));
        ShadowLooper.idleMainLooper();

        assertTrue(consent());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchSkipsTheDialogAndGoesOnAfterItsDelay() {
        // Presetting the flag makes this a later launch.
        KVUtils.get().getDefaultMmkv().putBoolean(CONSENT, true);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // The splash waits before going on, so right after startup it is still open.
        assertFalse(splash.isFinishing());

        // Advancing the looper clock one second runs the delayed start, so the delay is at most a
        // second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertMainStarted();
    }

    @Test
    public void policyLinkOpensTheBrowserAtThePolicyUrl() {
        launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_txt);
        Spanned spanned = (Spanned) text.getText();
        // The agreement text carries exactly one clickable span, the policy link.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // The span is clicked directly; a tap on the TextView would have to land on the span's
        // text.
        links[0].onClick(text);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(text.getContext().getString(R.string.SLIPCASE_POLICY_URL), started.getStringExtra("url"));
    }

    @Test
    public void thePolicyPageShowsOnceItHasLoaded() {
        launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_txt);
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // Built from the captured intent, so the browser gets the same url extra.
        CommonBrowserActivity browser = Robolectric.buildActivity(CommonBrowserActivity.class, started).setup().get();
        WebView page = browser.findViewById(com.dalvano.nest_tree.common.R.id.wv_browser_view);
        assertFalse(page.isShown());
        // Robolectric loads no page, so the client's onPageFinished is called by hand to end the
        // loading state.
        shadowOf(page).getWebViewClient().onPageFinished(page, started.getStringExtra("url"));
        ShadowLooper.idleMainLooper();
        assertTrue(page.isShown());
    }
}
