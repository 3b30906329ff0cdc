/*
 * Returns the ACES color space and registers a receiver on a context.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

public final class x {
    public static ColorSpace c() {
        return ColorSpace.get(ColorSpace.Named.ACES);
    }

    public static void e(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // The returned sticky intent is discarded.
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
