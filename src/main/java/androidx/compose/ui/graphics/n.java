/*
 * Creates loop exceptions for a file and returns linear sRGB.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import java.nio.file.FileSystemLoopException;

public final class n {
    public static FileSystemLoopException d(String str) {
        // str names the file where the loop was found.
        return new FileSystemLoopException(str);
    }

    public static ColorSpace b() {
        return ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
    }
}
