/*
 * Creates a notification channel with a caller's id, a fixed name and importance 4.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class f {
    public static NotificationChannel a(String str) {
        return new NotificationChannel(str, "csj_install", 4);
    }
}
