/*
 * Attaches an extras bundle to a content info builder.
 */
package androidx.compose.ui.graphics;

import android.os.Bundle;
import android.view.ContentInfo;

public final class j0 {
    public static void b(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
