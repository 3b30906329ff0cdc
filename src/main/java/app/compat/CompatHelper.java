/*
 * Static wrappers for two platform calls: registering a network-change receiver as exported, and
 * flagging a view for autofill.
 */
package app.compat;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

import com.tonyodev.fetch2.provider.NetworkInfoProvider$networkChangeBroadcastReceiver$1;

public final class CompatHelper {

    public static void registerReceiverCompat(final Context context, final NetworkInfoProvider$networkChangeBroadcastReceiver$1 receiver, final IntentFilter filter) {
        // Exported means broadcasts sent by other apps can also reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void enableAutofill(final View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

}
