/*
 * Creates the audio player notification channel and supplies the Adobe RGB color space.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;

public final class c0 {
    public static NotificationChannel b() {
        // Channel id, fixed name and importance level 2, in the constructor's order.
        return new NotificationChannel("audio_player_channel", "音频播放", 2);
    }

    public static ColorSpace c() {
        return ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
    }
}
