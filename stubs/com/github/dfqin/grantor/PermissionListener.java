/* Stand-in for Grantor (served only on the old support library): checks and requests runtime permissions. */
package com.github.dfqin.grantor;

/** Told whether the asked permissions are granted. */
public interface PermissionListener {
    void permissionGranted(String[] permissions);

    void permissionDenied(String[] permissions);
}
