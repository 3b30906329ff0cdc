/*
 * Provides a foreground-service pending intent, the DCI-P3 color space, and a setter that lets a
 * notification channel bypass Do Not Disturb.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.ColorSpace;

public final class e_2 {
    // 67108864 is PendingIntent.FLAG_IMMUTABLE.
    public static PendingIntent b(Service service, int i, Intent intent) {
        // Unlike the other helper, the request code comes from the caller, so distinct codes yield
        // distinct pending intents for matching intents.
        return PendingIntent.getForegroundService(service, i, intent, 67108864);
    }

    public static ColorSpace c() {
        return ColorSpace.get(ColorSpace.Named.DCI_P3);
    }

    public static void e(NotificationChannel notificationChannel) {
        // Mutates the channel object; it must be set before the channel is created through the
        // notification manager.
        notificationChannel.setBypassDnd(true);
    }
}
