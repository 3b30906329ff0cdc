/*
 * Runs the app's opening screens inside a Robolectric test. For each screen it prints the visible
 * view tree and saves a PNG when app.out is set. start builds IntoActivity, accepts the agreement
 * dialog if one is showing, and waits up to ten seconds for the next activity. It then builds that
 * activity from the captured intent and, for MainTabActivity, clicks tabs 1 to 3 in turn. main
 * runs this through JUnitCore and exits 0 only when the test passed.
 */
package com.sollevo.en.grammar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does, under Robolectric (JUnit's runner sets up its sandbox), and
 * prints what each screen shows: App, then the launcher IntoActivity with the user agreement, then
 * the screen it opens and each page of the main tabs. The backend's data folder is the System
 * property bmob.dir. Run: mvn -B verify -Prun-app -DskipTests -Dbmob.dir=example/bmob
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        // Failures are only printed; the exit code carries the outcome.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        // Runs before any activity is built, so what it prepares is in place from the first
        // lifecycle call.
        TestData.bindableAudioService();
        ActivityController<IntoActivity> into = Robolectric.buildActivity(IntoActivity.class).setup();
        show("IntoActivity", into.get());
        // Only the most recent dialog is checked; if there is none, or it is already closed, the
        // agreement step is skipped.
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            show("user agreement", agreement.getWindow().getDecorView());
            System.out.println(">>> tapping the agree button");
            agreement.findViewById(R.id.user_agreement_btn).performClick();
        }
        // Robolectric records started activities rather than launching them, so the next screen is
        // built by hand from the recorded intent.
        Intent next = waitForNextActivity(into.get());
        if (next == null) {
            System.out.println(">>> IntoActivity opened no other screen");
            return;
        }
        Class<? extends Activity> screen;
        try {
            // Loads the class named in the intent's component; a name that fails to load fails the
            // test.
            screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity main = Robolectric.buildActivity(screen, next).setup().get();
        // An extra idle lets posted and background work land before the screen is printed.
        idle();
        show(main.getClass().getSimpleName(), main);
        if (main instanceof MainTabActivity) {
            MainTabActivity tabs = (MainTabActivity) main;
            View[] buttons = {tabs.binding.mainTabLessonBtn, tabs.binding.mainTabMusicBtn,
                    tabs.binding.mainTabVedioBtn, tabs.binding.mainTabMyspaceBtn};
            // Index 0 is never clicked; pages 1 to 3 are each clicked and printed after the first
            // screen.
            for (int i = 1; i < buttons.length; i++) {
                System.out.println(">>> tapping tab button " + i);
                buttons[i].performClick();
                idle();
                show("MainTabActivity, page " + i, main);
            }
        }
    }

    private static Intent waitForNextActivity(Activity from) {
        // Ten-second deadline, checked between rounds of idling and 20 ms sleeps; returns null
        // when nothing was started.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            sleep();
        }
        return null;
    }

    /** Lets the backend's background work finish and the main looper run what it posted. */
    static void idle() {
        // Twenty rounds of draining the main looper, each followed by a 20 ms sleep, take at least
        // 400 ms and give other threads time to post results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    private static void show(String name, Activity activity) {
        show(name, activity.getWindow().getDecorView());
    }

    private static void show(String name, View root) {
        System.out.println("=== " + name);
        print(root, "");
        png(name, root);
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        // Text is printed only for TextView and its subclasses, and only when it is not empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** Writes a picture of the screen into the folder app.out, where native graphics run. */
    private static void png(String name, View root) {
        String out = System.getProperty("app.out");
        // No picture without the property, or before layout has given the root a size.
        if (out == null || root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Each run of characters other than letters and digits becomes one underscore:
            // "MainTabActivity, page 1" gives MainTabActivity_page_1.png.
            File file = new File(out, name.replaceAll("[^A-Za-z0-9]+", "_") + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("(picture: " + file + ")");
        } catch (Throwable e) {
            System.out.println("(no picture: " + e + ")");
        }
    }
}
