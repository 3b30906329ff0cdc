/*
 * Returns linear extended sRGB and sets a web view's renderer priority.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;
import android.webkit.WebView;

public final class l {
    public static ColorSpace b() {
        return ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
    }

    public static void c(WebView webView) {
        // Priority 2 is kept even when the view is not visible, since the waive flag is false.
        webView.setRendererPriorityPolicy(2, false);
    }
}
