/*
 * Sets an audio focus builder to accept delayed gain and writes bytes to a file path.
 */
package androidx.compose.ui.graphics;

import android.media.AudioFocusRequest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;

public final class i {
    public static AudioFocusRequest.Builder b(AudioFocusRequest.Builder builder) {
        // The same builder is returned for chaining.
        return builder.setAcceptsDelayedFocusGain(true);
    }

    public static void e(java.nio.file.Path path, byte[] bArr, OpenOption[] openOptionArr) throws IOException {
        // Empty options mean create, truncate and write; I/O failures propagate as IOException.
        Files.write(path, bArr, openOptionArr);
    }
}
