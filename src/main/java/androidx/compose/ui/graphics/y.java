/*
 * Disables the focus highlight on the R2WebView reader view.
 */
package androidx.compose.ui.graphics;

import org.readium.r2.navigator.R2WebView;

public final class y {
    public static void e(R2WebView r2WebView) {
        r2WebView.setDefaultFocusHighlightEnabled(false);
    }
}
