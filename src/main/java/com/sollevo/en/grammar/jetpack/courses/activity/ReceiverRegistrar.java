package com.sollevo.en.grammar.jetpack.courses.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverRegistrar {

    public static void register(VoiceMp3PlayActivity voiceMp3PlayActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Uses the registerReceiver overload that takes an int flags argument.
        voiceMp3PlayActivity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
