/*
 * Wraps platform calls for a foreground-service pending intent, building a relative file path from
 * name parts, and registering a receiver on a fragment activity.
 */
package androidx.compose.ui.graphics;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

import java.nio.file.Paths;

public final class c_2 {
    public static PendingIntent a(Context context, Intent intent, int i) {
        // Request code is always 0, so intents that match by filter rules share one PendingIntent,
        // and the caller's flags decide whether it is updated or reused.
        return PendingIntent.getForegroundService(context, 0, intent, i);
    }

    public static java.nio.file.Path c(String[] strArr) {
        // The empty first element makes the path start from the joined parts, for example
        // {"a","b"} gives a relative path a/b on the default file system.
        return Paths.get("", strArr);
    }

    public static void d(FragmentActivity fragmentActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Passes 4 as the flags argument, as the other registration helpers do.
        fragmentActivity.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
