/*
 * Reads component 0, registers receivers, and returns SMPTE C.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

public final class w {
    public static float a(android.graphics.Color color) {
        return color.getComponent(0);
    }

    public static Intent b(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Returns the sticky intent that matches the filter, or null if none.
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static ColorSpace c() {
        return ColorSpace.get(ColorSpace.Named.SMPTE_C);
    }
}
