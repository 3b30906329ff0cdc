/*
 * Wraps single platform calls so a caller can reach them through a static method: reading one
 * color component, setting a notification channel's description, and registering a broadcast
 * receiver on an activity.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.sollevo.en.grammar.jetpack.courses.activity.VoiceContentMedia3Activity;

public final class a0_2 {
    public static float a(android.graphics.Color color) {
        // Index 2 is the third component, which in an RGB color space is blue.
        return color.getComponent(2);
    }

    public static void c(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("音频播放通知");
    }

    public static void d(VoiceContentMedia3Activity voiceContentMedia3Activity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Registers with the flags value 4 passed unchanged as the third argument.
        voiceContentMedia3Activity.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
