/*
 * Each method passes its message through String.valueOf, so a null message is logged as "null"
 * instead of failing. The one-argument forms log under TAG.
 */
package com.sollevo.en.grammar.utils;

import android.util.Log;

/**
 * The app's log: android.util.Log under one default tag, or the caller's.
 */
public class Logger {
    /**
     * This default tag is used by the one-argument methods only; the two-argument forms pass the
     * caller's tag straight to Log.
     */
    private static final String TAG = "EnGrammar";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
