/*
 * Gives an activity a white status bar with dark icons, then moves a title bar's content below
 * that bar by setting its top padding to the bar's height. apply does both steps, in that order.
 */
package com.sollevo.en.grammar.jetpack.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * White status bar with dark icons over a title bar that is padded down by the bar's height.
 */
public class WhiteStatusBarHelper {

    public static void apply(Activity activity, View titleBar) {
        applyStatusBarTheme(activity);
        applyTitleBarInset(activity, titleBar);
    }

    public static void applyStatusBarTheme(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar backgrounds drawn, otherwise
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        View decor = window.getDecorView();
        // OR-ing the flag keeps any system UI flags already set. The light-status-bar flag makes
        // the icons dark so they show on white.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyTitleBarInset(Activity activity, View titleBar) {
        if (titleBar != null) {
            // The top padding is replaced, not added to, so a second call doesn't double it; a
            // null title bar is skipped.
            titleBar.setPadding(titleBar.getPaddingLeft(), getStatusBarHeight(activity),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the platform resource wasn't found, and the title bar then gets no top
        // padding.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
