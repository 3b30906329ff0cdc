/* Stand-in for XUI (com.xuexiang.xui, not served by any registry): the ids of XUI's popup frame that callers look up.
   The stand-in popup shows the caller's view directly, so these ids name no view of it. */
package com.xuexiang.xui;

import android.view.View;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int arrow_up = View.generateViewId();
        public static final int arrow_down = View.generateViewId();
        public static final int box = View.generateViewId();

        private id() {
        }
    }
}
