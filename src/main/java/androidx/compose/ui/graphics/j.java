/*
 * Returns the extended sRGB color space.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class j {
    public static ColorSpace b() {
        return ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
    }
}
