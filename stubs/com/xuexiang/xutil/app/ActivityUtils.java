/* Stand-in for XUtil (com.xuexiang.xutil, not served by any registry): starts activities from the application context. */
package com.xuexiang.xutil.app;

import android.content.Intent;

import com.xuexiang.xutil.XUtil;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Starting from the application context needs a new task, so that flag is added. */
    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        XUtil.getContext().startActivity(intent);
    }
}
