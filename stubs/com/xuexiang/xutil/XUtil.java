/*
 * Stand-in for XUtil (com.xuexiang.xutil, not served by any registry): holds the application context
 * the other XUtil helpers use (set once by XUtil.init from the Application) and posts to the main thread.
 */
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public final class XUtil {
    private static Context context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private XUtil() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    /** The application context given to init. */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("XUtil.init(Application) has not been called");
        }
        return context;
    }

    public static PackageManager getPackageManager() {
        return getContext().getPackageManager();
    }

    /** Runs r at once on the main thread, otherwise posts it there. */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
