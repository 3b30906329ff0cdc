/*
 * Reads the maximum input size from a media format.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class a_2 {
    public static int a(MediaFormat mediaFormat) {
        // The overload with a default returns -1 when the format has no such key, so callers must
        // treat -1 as unknown, not as a size.
        return mediaFormat.getInteger("max-input-size", -1);
    }
}
