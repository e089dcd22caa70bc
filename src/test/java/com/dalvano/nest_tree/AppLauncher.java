/*
 * A Robolectric test that boots the app from its splash screen against a local test server. It
 * prints each screen's visible text tree to standard output and renders the screen to a PNG. After
 * the splash, it taps the confirm button on any dialog that is showing. It then builds the main
 * activity from whatever intent the splash started, pumping the main looper between steps so
 * queued work and replies land before views are read. The server's base URL reaches the networking
 * code through a system property, so it is set before any activity is built.
 */
package com.dalvano.nest_tree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.nest_tree.lib_net.RetrofitHelper;
import com.dalvano.nest_tree.module_slipcase_splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import com.dalvano.nest_tree.module_slipase_main.SlipcaseMainActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.StandInServer;

/**
 * Starts the app as a phone would (its launcher activity, under Robolectric) against the backend stand-in on
 * 127.0.0.1, prints the screen it shows and saves a screenshot of it under target/screens/.
 * Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        // Set before the splash is built, so the first request the app makes already goes to this
        // server.
        System.setProperty(RetrofitHelper.BACKEND_PROPERTY, server.baseUrl());
        try {
            // setup() takes the activity through create, start, resume and visible, so its views
            // are laid out and its start-up work is queued.
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Runs everything posted to the main looper so far, including a dialog shown from
            // posted work.
            ShadowLooper.idleMainLooper();
            // Null when no dialog has been shown in this test.
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("Backend stand-in: " + server.baseUrl());
            System.out.println("Screen: " + splash.getClass().getSimpleName());
            print(splash.getWindow().getDecorView(), "  ");
            save(splash.getWindow().getDecorView(), "splash.png");
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog over " + splash.getClass().getSimpleName() + ":");
                print(dialog.getWindow().getDecorView(), "  ");
                save(dialog.getWindow().getDecorView(), "splash_agreement_dialog.png");
                System.out.println("Tapping agree.");
                // Finger.tap asserts that the button is shown, on screen and labelled before it
                // clicks, so a hidden or empty button fails the run here.
                Finger.tap(dialog.findViewById(com.dalvano.nest_tree.module_slipcase_splash.R.id.tv_ui_confirm));
                ShadowLooper.idleMainLooper();
            }
            // Each call pops one started intent; if nothing was started, the main screen is
            // skipped and the run ends after the splash.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The main activity is built with the splash's own intent, so any extras the
                // splash put on it reach the main screen.
                Activity main = Robolectric.buildActivity(SlipcaseMainActivity.class, next).setup().get();
                // One hundred rounds of 20 ms, about two seconds, give work on other threads, such
                // as server replies, time to finish and post back; the looper is drained after
                // each round.
                for (int i = 0; i < 100; i++) {
                    Thread.sleep(20);
                    ShadowLooper.idleMainLooper();
                }
                System.out.println("Screen: " + main.getClass().getSimpleName());
                print(main.getWindow().getDecorView(), "  ");
                save(main.getWindow().getDecorView(), "main.png");
            }
        } finally {
            // Stopped in finally, so a failing step still shuts the server down.
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // Any view that is not VISIBLE ends its branch, and its children are skipped with it.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only TextViews with text print a line; each level down adds two spaces of indent, so
        // containers show as depth alone.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    /** Ends the rows' entry animations: the host draws no frames, so their clock would stay at their first one. */
    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setLayoutAnimation(null);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) endAnimations(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void save(View view, String name) throws Exception {
        // An unmeasured view falls back to 1080x1920, so createBitmap never receives a zero size,
        // which it rejects.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Done before drawing, so each view is captured in its final state rather than at its
        // animation's first frame.
        endAnimations(view);
        // Under the native graphics mode set on the class, this draw produces real pixels.
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the test run's working directory, and a file with the same name
        // is overwritten.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screens/" + name);
    }
}
