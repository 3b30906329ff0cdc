/*
 * Builds a notification channel with caller-chosen importance.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class s {
    public static NotificationChannel a(int i, String str, String str2) {
        // Note the parameter order: importance first, then id and name.
        return new NotificationChannel(str, str2, i);
    }
}
