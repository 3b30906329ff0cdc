/*
 * Returns the platform's named BT.2020 color space.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class e0_2 {
    public static ColorSpace b() {
        return ColorSpace.get(ColorSpace.Named.BT2020);
    }
}
