/*
 * Builds low-importance notification channels, returns sRGB, and configures audio focus and static
 * layout builders.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.text.StaticLayout;

public final class h {
    public static NotificationChannel a(String str, String str2) {
        // str is the channel id and str2 its name, with importance level 2.
        return new NotificationChannel(str, str2, 2);
    }

    public static ColorSpace b() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static AudioFocusRequest.Builder c(AudioFocusRequest.Builder builder) {
        // Returns the same builder for chaining; with this set, the app receives the focus-loss
        // callback instead of the system lowering its volume.
        return builder.setWillPauseWhenDucked(true);
    }

    public static void d(StaticLayout.Builder builder, int i) {
        // Mutates the builder in place and returns nothing, unlike the audio builder helper.
        builder.setJustificationMode(i);
    }
}
