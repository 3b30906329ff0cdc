package com.sollevo.en.grammar.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sollevo.en.grammar.R;

/**
 * Whether the device has a connected network, with or without telling the user when it has none.
 */
public class TestNet {

    public static boolean isNetworkAvailable(Context context) {
        boolean available = isNetworkAvailableNoToast(context);
        if (!available) {
            BaseUtils.toast(context, R.string.toast_error_net);
        }
        return available;
    }

    public static boolean isNetworkAvailableNoToast(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
