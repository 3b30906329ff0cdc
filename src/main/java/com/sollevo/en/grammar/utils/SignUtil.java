package com.sollevo.en.grammar.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * The MD5 of a package's signing certificate, as upper-case hex: the licence check compares it with
 * the configured value, and sign-up stores it on the user.
 */
public class SignUtil {

    /** Null when the platform reports no signature for the package (or the package is unknown). */
    public static String getAppSignatureMD5(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            return md5Hex(info.signatures[0]);
        } catch (Exception e) {
            Logger.e("getAppSignatureMD5: " + e.getMessage());
            return null;
        }
    }

    private static String md5Hex(Signature signature) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }
}
