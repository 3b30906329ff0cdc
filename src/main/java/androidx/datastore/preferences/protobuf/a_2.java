package androidx.datastore.preferences.protobuf;

import java.io.File;

public final class a_2 {
    /**
     * True when a file or folder exists at the path.
     */
    public static boolean d(String path) {
        return new File(path).exists();
    }
}
