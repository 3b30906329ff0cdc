/*
 * Inflates compressed data read from a sequence of streams and keeps a reference to its
 * ZipArchive. The Inflater passed to the superclass does the decompression, while the separately
 * passed endInflater is the one stored in the inflater field and ended by close.
 */
package zip;

import java.io.IOException;
import java.io.SequenceInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZipInflaterInputStream extends InflaterInputStream {
    @NotNull
    public final ZipArchive archive;
    @NotNull
    public final Inflater inflater;

    public ZipInflaterInputStream(@NotNull ZipArchive archive, @Nullable SequenceInputStream inputStream, Inflater inflater, @NotNull Inflater endInflater) {
        super(inputStream, inflater);
        this.archive = archive;
        this.inflater = endInflater;
    }

    // The inflater is released even when closing the stream fails.
    @Override
    public final void close() throws IOException {
        // The local copy lets the finally block end the same inflater that was captured before
        // super.close ran.
        Inflater inflater = this.inflater;
        try {
            super.close();
        } finally {
            inflater.end();
        }

    }

    @Override
    public final void fill() throws IOException {
        super.fill();
        inf.getRemaining();
    }
}
