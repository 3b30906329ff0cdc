/*
 * Abstract output target with three operations: seek to a position, write from a buffer with a
 * length, and flush. It can also be closed through Closeable.
 */
package download;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public abstract class RandomAccessWriter implements Closeable {
    public abstract void seek(long position) throws IOException;
    public abstract void write(@NotNull byte[] buffer, int length) throws IOException;
    public abstract void flush() throws IOException;
}
