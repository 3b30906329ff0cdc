/*
 * Registers a broadcast receiver on an audio player service with a filter and flags.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.sollevo.en.grammar.jetpack.media3.AudioPlayerService;

public final class b0 {
    public static void c(AudioPlayerService audioPlayerService, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // The flags argument is fixed at 4; the receiver stays tied to this service instance.
        audioPlayerService.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
