/* Stand-in for Grantor (served only on the old support library): checks and requests runtime permissions. */
package com.github.dfqin.grantor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Grants what is already granted. Otherwise the permissions are asked of the system when the
 * context is an Activity (the answer reaches that Activity, not this listener), and the listener
 * hears that they are denied for now.
 */
public final class PermissionsUtil {
    private static final int REQUEST_CODE = 0x6772;

    private PermissionsUtil() {
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** showTip and tipInfo name the explanation the library would show; this stand-in shows none. */
    public static void requestPermission(Context context, PermissionListener listener, String[] permissions,
                                         boolean showTip, TipInfo tipInfo) {
        if (hasPermission(context, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
        }
        listener.permissionDenied(permissions);
    }

    /** Title, text and button labels of the explanation shown when a permission is refused. */
    public static class TipInfo {
        public final String title;
        public final String content;
        public final String cancel;
        public final String ensure;

        public TipInfo(String title, String content, String cancel, String ensure) {
            this.title = title;
            this.content = content;
            this.cancel = cancel;
            this.ensure = ensure;
        }
    }
}
