/*
 * Sets the link URI on a content info builder.
 */
package androidx.compose.ui.graphics;

import android.net.Uri;
import android.view.ContentInfo;

public final class i0 {
    public static void b(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
