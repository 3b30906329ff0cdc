/*
 * Walks the app by touch from the launch screen, through the agreement dialog, into each main tab
 * and several screens and dialogs they open, and checks every clickable control on each window it
 * reaches. tap first checks the control's whole window with usable, then sends a touch at the
 * centre of the control's visible area and drains the main looper. usable runs check over the view
 * tree; check uses reached to find the view a touch at a control's centre would land on, and
 * within to accept a hit on one of that control's descendants. A control may lie off the screen
 * only inside a scrolling container.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sollevo.en.grammar.jetpack.courses.activity.ClassifyBmobActivity;
import com.sollevo.en.grammar.jetpack.grammar.activity.GraQuestionCollectsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The ways in from the start, by touch, on a phone of 360 by 740 dp: each control that a screen
 * shows has a size, lies on the screen (or in a list or page that scrolls to it) and is the view
 * that a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends TestData {

    @Test
    public void eachWayInFromTheStartIsUsableByTouch() throws IOException {
        // Copies the example Bmob table files into bmobDir before any activity starts, so the
        // screens load from them; listFiles gives null if the folder is missing, which fails the
        // loop, and Files.copy throws if a file of that name is already there.
        for (File file : new File("example/bmob").listFiles()) {
            Files.copy(file.toPath(), new File(bmobDir, file.getName()).toPath());
        }
        bindableAudioService();
        Activity into = Robolectric.buildActivity(IntoActivity.class).setup().get();
        // IntoActivity starts the main activity only after its agreement dialog is accepted.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.user_agreement_btn));
        MainTabActivity main = open(MainTabActivity.class, waitFor(() -> shadowOf(into).getNextStartedActivity()));
        View[] tabs = {main.binding.mainTabLessonBtn, main.binding.mainTabMusicBtn,
                main.binding.mainTabVedioBtn, main.binding.mainTabMyspaceBtn};
        // The buttons are listed in page order, so tapping tabs[i] must land the view pager on
        // page i.
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            assertEquals(i, main.binding.mainViewpager2.getCurrentItem());
            usable(main.getWindow().getDecorView());
        }
        // The first loop ends on the last tab, so this control is looked up while that page is
        // showing.
        tap(main.findViewById(R.id.user_nologin_layout));
        usableThenClosed(ShadowDialog.getLatestDialog());
        tap(main.binding.mainTabMusicBtn);
        tap(main.findViewById(R.id.gra_question_collect_text));
        usable(open(GraQuestionCollectsActivity.class, next()).getWindow().getDecorView());
        tap(main.binding.mainTabVedioBtn);
        tap(main.findViewById(R.id.reading_class_img));
        usableThenClosed(ShadowDialog.getLatestDialog());
        tap(main.binding.mainTabLessonBtn);
        // The lesson page fills in its entries after loading, so the "Courses" text view is looked
        // up until it appears.
        tap(waitFor(() -> findView(main.getWindow().getDecorView(), TextView.class, "Courses")));
        usable(open(ClassifyBmobActivity.class, next()).getWindow().getDecorView());
    }

    /**
     * Dismissing the dialog after the check takes it off the screen, so the next tap goes to the
     * main window's controls.
     */
    private static void usableThenClosed(Dialog dialog) {
        assertTrue(dialog.isShowing());
        usable(dialog.getWindow().getDecorView());
        dialog.dismiss();
    }

    /** A finger's tap at the centre of the control, given to the window as the screen gives it. */
    private static void tap(View control) {
        // The root view is the window's top view, so the touch is handed down through the whole
        // window as a real one would be, and the whole window is checked before it.
        View root = control.getRootView();
        usable(root);
        Rect rect = new Rect();
        // getGlobalVisibleRect answers false when no part of the control shows, so the tap fails
        // here rather than touching some other place.
        assertTrue(name(control) + " is on the screen", control.getGlobalVisibleRect(rect));
        touch(root, rect.exactCenterX(), rect.exactCenterY());
        // Click handlers often post work to the main looper, so it is drained before the next step
        // looks at the screen.
        idle();
    }

    /** Fails on a control that is 0 px, off the screen, or that a touch at its centre does not reach. */
    private static void usable(View root) {
        idle();
        check(root, root, false);
    }

    private static void check(View root, View view, boolean scrolls) {
        // A view that is not VISIBLE is skipped with its whole subtree, since none of its children
        // can be touched.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only clickable views with a click listener count as controls; other views are just
        // walked through.
        if (view.isClickable() && view.hasOnClickListeners()) {
            assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            Rect rect = new Rect();
            // At least half the width and half the height must show: a 100 px wide control with 40
            // px showing gives 80 < 100 and is treated as off the screen.
            if (view.getGlobalVisibleRect(rect) && rect.width() * 2 >= view.getWidth() && rect.height() * 2 >= view.getHeight()) {
                // The centre of the visible part is used, not of the whole control, so a control
                // partly cut off is still reached where it shows.
                View reached = reached(root, rect.centerX(), rect.centerY());
                // A hit on a child inside the control counts too, since the touch reaches that
                // child before the control.
                assertTrue(name(view) + " is covered by " + name(reached), reached == view || within(reached, view));
            } else {
                assertTrue(name(view) + " is off the screen", scrolls);
            }
        }
        if (view instanceof ViewGroup) {
            // Once a scrolling container is passed, scrolls stays true for every view below it, so
            // off-screen rows of lists and pages are allowed.
            boolean scrolling = scrolls || view instanceof RecyclerView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                    || view instanceof AbsListView || view instanceof ViewPager2;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i), scrolling);
            }
        }
    }

    /** The view that takes a touch at x, y: the topmost clickable one there, as a window hands touches down. */
    private static View reached(View view, int x, int y) {
        Rect rect = new Rect();
        // A view that is hidden, not shown or does not hold the point returns null, so its parent
        // tries its other children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried from last to first because later children are drawn on top.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View reached = reached(((ViewGroup) view).getChildAt(i), x, y);
                if (reached != null) {
                    return reached;
                }
            }
        }
        // A view that is neither clickable nor long-clickable gives null, so its parent goes on to
        // earlier siblings and then to itself.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        // Starts at the parent, so the view itself is not within itself; a null view gives false,
        // and the walk stops at the first parent that is not a View.
        for (Object parent = view == null ? null : view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        try {
            // getResourceEntryName throws for a view with no id or an id it cannot find, and then
            // the view's toString is used instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.toString();
        }
    }

    private static void idle() {
        // The looper is drained five times, since work run in one pass may post more work.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
