/*
 * Static wrapper that asks the platform for a network matching a request and reports the outcome
 * to the given callback.
 */
package app.compat;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.app.network.NetworkMonitor$Watcher$1;

public final class NetworkCompat {

    /**
     * If no matching network is found within 5000 ms, the callback's onUnavailable runs instead.
     */
    public static void requestNetworkCallback(final ConnectivityManager connectivityManager,
                                              final NetworkRequest networkRequest,
                                              final NetworkMonitor$Watcher$1 networkCallback) {
        // timeout in milliseconds
        connectivityManager.requestNetwork(networkRequest, networkCallback, 5000);
    }
}
