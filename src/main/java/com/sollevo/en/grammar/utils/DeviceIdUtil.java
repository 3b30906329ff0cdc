package com.sollevo.en.grammar.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * This device's id: Android's ANDROID_ID, else an id made once and kept in the settings. The
 * account binds it as userKey (device-bound VIP, device ban).
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = SharedPreferencesUtil.getString(context, "device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                SharedPreferencesUtil.putString(context, "device_id", id);
            }
        }
        return id;
    }
}
