/* Stand-in for XUI (com.xuexiang.xui, not served by any registry): entry point of the UI library. */
package com.xuexiang.xui;

import android.app.Activity;

public final class XUI {
    private XUI() {
    }

    /**
     * The stand-in widgets read no theme attributes, so the activity keeps the theme its manifest
     * gives it; nothing has to be applied here.
     */
    public static void initTheme(Activity activity) {
    }
}
