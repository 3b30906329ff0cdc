/*
 * Creates a file system exception with a fixed message.
 */
package androidx.compose.ui.graphics;

import java.nio.file.FileSystemException;

public final class m {
    public static FileSystemException c() {
        // Only constructed here; the caller attaches suppressed causes and throws it.
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }
}
