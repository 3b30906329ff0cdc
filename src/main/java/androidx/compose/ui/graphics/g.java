/*
 * Gathers helpers for the Display P3 color space, turning off a channel's badge and abandoning an
 * audio focus request.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class g {
    public static ColorSpace b() {
        return ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
    }

    public static void e(NotificationChannel notificationChannel) {
        // Mutates the channel before it is created.
        notificationChannel.setShowBadge(false);
    }

    public static void f(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // The request passed must be the same object used to request focus, or the abandon does
        // not match that request.
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
