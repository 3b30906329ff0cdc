package com.sollevo.en.grammar.utils;

import android.content.Context;

import java.io.File;

/** Clearing the app's cache: what the app and its libraries keep in the internal and external cache folders. */
public class FileUtils {

    /** Empties the app's cache folders (the folders themselves stay). */
    public static void clearTargetedAppCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            if (!child.delete()) {
                Logger.w("clearTargetedAppCache: could not delete " + child);
            }
        }
    }
}
