/*
 * Builds notification channels with importance 4 and returns the BT.709 color space.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;

public final class h0_2 {
    public static NotificationChannel a(CharSequence charSequence, String str) {
        // The arguments come in the order name then id, the reverse of the constructor's own
        // order.
        return new NotificationChannel(str, charSequence, 4);
    }

    public static ColorSpace b() {
        return ColorSpace.get(ColorSpace.Named.BT709);
    }
}
