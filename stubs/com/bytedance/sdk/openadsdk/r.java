/* Stand-in for the CSJ/Pangle ad SDK (not served): plain, it initialises and reports no ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * The SDK entry: {@code r.b_2.a}. {@link #init(Context)} marks it ready, {@link #st()} tells whether
 * it is, and {@code ix().createAdNative(context)} gives a loader.
 */
public final class r {
    public static final class b_2 {
        public static final r a = new r();
    }

    private volatile boolean ready;

    public void init(Context context) {
        ready = true;
    }

    public boolean st() {
        return ready;
    }

    public r ix() {
        return this;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
