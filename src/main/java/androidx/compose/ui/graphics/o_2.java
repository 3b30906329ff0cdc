/*
 * Creates a bitmap with a chosen color space, and holds an empty method.
 */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class o_2 {
    public static Bitmap a(int i, int i2, Bitmap.Config config, boolean z, ColorSpace colorSpace) {
        // Null display metrics give an unscaled bitmap of width i and height i2.
        return Bitmap.createBitmap(null, i, i2, config, z, colorSpace);
    }

    public static void d() {
    }
}
