/*
 * Creates a content info builder from clip data and reads a foreground-start exception's message.
 */
package androidx.compose.ui.graphics;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.ClipData;
import android.view.ContentInfo;

public final class k0 {
    public static ContentInfo.Builder b(ClipData clipData, int i) {
        // i is the source value stored with the clip.
        return new ContentInfo.Builder(clipData, i);
    }

    public static String c(ForegroundServiceStartNotAllowedException foregroundServiceStartNotAllowedException) {
        // The message may be null.
        return foregroundServiceStartNotAllowedException.getMessage();
    }
}
