/*
 * Narrows an exception to a foreground-start failure and copies content info into a builder.
 */
package androidx.compose.ui.graphics;

import android.app.ForegroundServiceStartNotAllowedException;
import android.view.ContentInfo;

public final class l0 {
    public static ForegroundServiceStartNotAllowedException a(IllegalStateException illegalStateException) {
        // Throws ClassCastException unless the exception really is that subtype, so callers check
        // the type first.
        return (ForegroundServiceStartNotAllowedException) illegalStateException;
    }

    public static ContentInfo.Builder c(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }
}
