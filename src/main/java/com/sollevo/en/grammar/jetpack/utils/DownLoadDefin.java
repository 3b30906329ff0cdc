/*
 * Builds directory paths for downloaded and cached files under one storage root. getFileRootDir
 * picks the app-specific external files directory, falls back to internal files, and returns an
 * empty string when neither exists or the context is null. Each other getter appends folder names
 * to that root, most under a "service" folder, and every result ends with a slash. Only strings
 * are built; no directory is created here.
 */
package com.sollevo.en.grammar.jetpack.utils;

import android.content.Context;

import java.io.File;

public class DownLoadDefin {
    private static String serviceDir = "service";
    private static String csvDir = "csv";
    private static String cacheDirName = "cache";
    private static String xmlDir = "xml";
    private static String imageDir = "images";
    private static String txtDir = "txt";
    private static String csvJson = "json";
    private static String voiceDir = "voice";
    private static String updateAppDir = "updateApp";

    public static final String USER_ICON = "userIcon.jpg";
    public static final String USER_TEMP_ICON = "userIcon_temp.jpg";

    /**
     * Public and non-final, so any code can change the file name returned to callers.
     */
    public static String updateAppName = "updateApp.apk";

    private static String lrcTxtDir="contents";
    public static String getFileRootDir(Context context){
        if (context == null) {
            return "";
        }
        // Android returns null here when shared storage is unavailable, hence the fallback to
        // internal storage.
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            return externalFilesDir.toString();
        }
        File filesDir = context.getFilesDir();
        if (filesDir != null) {
            return filesDir.toString();
        }
        return "";
    }

    public static String getServiceDir(Context context){
        // With an empty root the result becomes "/service/", a path at the filesystem root.
        return getFileRootDir(context)+"/"+serviceDir+"/";
    }

    public static String getCsvDir(Context context){
        return getServiceDir(context)+csvDir+"/";
    }

    public static String getDocumentDir(Context context){
        // Yields "<root>/service/xml/cache/cache/", with the cache folder repeated twice.
        return getServiceDir(context)+xmlDir+"/"+cacheDirName+"/"+cacheDirName+"/";
    }

    public static String getImageDir(Context context){
        // Images and app updates sit directly under the root rather than under "service".
        return getFileRootDir(context)+"/"+imageDir+"/";
    }

    public static String getTxtDir(Context context){
        return getServiceDir(context)+ txtDir +"/";
    }

    public static String getJsonDir(Context context) {
        return getServiceDir(context)+ csvJson +"/";
    }

    public static String getVoiceDir(Context context){
        return getServiceDir(context)+ voiceDir + "/";
    }

    public static String getVoiceTxtDir(Context context){
        // Yields "<root>/service/voice/txt/", separate from the top-level "<root>/service/txt/".
        return getVoiceDir(context)+ txtDir + "/";
    }

    public static String getVoiceLrcDir(Context context){
        return getVoiceDir(context)+ "lrc"+"/";
    }

    public static String getUpdateAppDir(Context context){
        return getFileRootDir(context)+"/"+updateAppDir+"/";
    }

    public static String getLrcTxtDir(Context context){
        return getServiceDir(context)+ lrcTxtDir +"/";
    }

    public static String getXmlDir(Context context){
        return getServiceDir(context)+ xmlDir + "/";
    }
}
