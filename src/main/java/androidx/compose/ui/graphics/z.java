/*
 * Returns ACEScg and starts an audio focus builder with gain type 1.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;

public final class z {
    public static ColorSpace b() {
        return ColorSpace.get(ColorSpace.Named.ACESCG);
    }

    public static AudioFocusRequest.Builder c() {
        return new AudioFocusRequest.Builder(1);
    }
}
