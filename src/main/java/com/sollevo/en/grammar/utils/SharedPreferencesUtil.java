/*
 * Every accessor opens the same private preferences file through getSharedPreferences. Every write
 * uses apply(), so a new value can be read back at once while the disk write happens in the
 * background. Errors while storing or reading an object are logged and not thrown. A failed read
 * returns null.
 */
package com.sollevo.en.grammar.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The app's settings, in the preferences file "settingParam" (ComDefinConstant.SETTING_PARAM_NAME).
 * Objects are kept Java-serialized in Base64, string lists as JSON.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "settingParam";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSharedPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() reports no result, so a failed disk write goes unnoticed by the caller.
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSharedPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSharedPreferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void removeKey(Context context, String key) {
        getSharedPreferences(context).edit().remove(key).apply();
    }

    /**
     * The object and everything it references must be Serializable; if not, the error is logged,
     * nothing is written, and the key keeps its old value.
     */
    public static void putObject(Context context, String key, Serializable object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the stream's buffered data into bytes; without it, toByteArray could
            // return an incomplete object.
            out.close();
            // Encoding with NO_WRAP here must match the NO_WRAP decoding in getObject.
            putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            Logger.e("putObject " + key + ": " + e);
        }
    }

    public static Object getObject(Context context, String key) {
        // A key that was never written gives null without trying to deserialize.
        String value = getString(context, key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            // The stored class must still be loadable and compatible; otherwise the exception is
            // logged and null is returned.
            return in.readObject();
        } catch (Exception e) {
            Logger.e("getObject " + key + ": " + e);
            return null;
        }
    }

    public static void putArrayList(Context context, String key, ArrayList<String> list) {
        // A null list is stored as the JSON text "null".
        putString(context, key, new Gson().toJson(list));
    }

    public static ArrayList<String> getArrayList(Context context, String key) {
        // A missing key defaults to "[]", which parses to an empty list.
        ArrayList<String> list = new Gson().fromJson(getString(context, key, "[]"), new TypeToken<ArrayList<String>>() {
        }.getType());
        // Gson returns null for the text "null", which putArrayList writes for a null list; that
        // case also becomes an empty list.
        return list != null ? list : new ArrayList<String>();
    }
}
