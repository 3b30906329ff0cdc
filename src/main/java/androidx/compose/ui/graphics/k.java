/*
 * Starts an audio focus request builder and makes relative paths on a given file system.
 */
package androidx.compose.ui.graphics;

import android.media.AudioFocusRequest;

import java.nio.file.FileSystem;

public final class k {
    public static AudioFocusRequest.Builder b() {
        // Focus gain type is fixed at 2.
        return new AudioFocusRequest.Builder(2);
    }

    public static java.nio.file.Path d(FileSystem fileSystem, String[] strArr) {
        // Joins the parts on fileSystem, not the default one.
        return fileSystem.getPath("", strArr);
    }
}
