/*
 * Returns ProPhoto RGB; the other method does nothing.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class t {
    public static ColorSpace c() {
        return ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
    }

    public static void e() {
    }
}
