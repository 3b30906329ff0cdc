/*
 * Describes one byte range, from startBytes to endBytes, and how many of its bytes have been
 * received so far. The range, id and position are fixed at construction; downloadedBytes is the
 * only mutable field, and isComplete compares startBytes plus downloadedBytes with endBytes.
 * Equality and the text form cover all five fields, so two slices over the same range stop being
 * equal as soon as their progress differs.
 */
package download;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileSlice {
    public final int id;
    public final int position;
    public final long startBytes;
    public final long endBytes;
    /**
     * Bytes received so far, counted from startBytes; this is the only field that can change after
     * construction.
     */
    public long downloadedBytes;

    /**
     * Gives a zero range, id, progress and position, which isComplete reports as complete because
     * 0 + 0 == 0.
     */
    public FileSlice() {
        this(0L, 0L, 0, 0L, 0);
    }

    public final long getEndBytes() {
        return this.endBytes;
    }

    public final int getId() {
        return this.id;
    }

    public final int getPosition() {
        return this.position;
    }

    public final long getStartBytes() {
        return this.startBytes;
    }

    /**
     * The slice is complete only on exact equality. For example, start 100, downloaded 50 and end
     * 150 give true, but downloaded 60 reaches 160 and gives false.
     */
    public final boolean isComplete() {
        long reached = this.startBytes + this.downloadedBytes;
        return reached == this.endBytes;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileSlice)) {
            return false;
        }
        FileSlice other = (FileSlice) o;
        if (this.id != other.id) {
            return false;
        }
        if (this.position != other.position) {
            return false;
        }
        if (this.startBytes != other.startBytes) {
            return false;
        }
        if (this.endBytes != other.endBytes) {
            return false;
        }
        return this.downloadedBytes == other.downloadedBytes;
    }

    @Override
    public final int hashCode() {
        // Starts from id times 31, passes each further field to a helper along with the running
        // result and 31, and adds the hash of downloadedBytes last.
        int result = Integer.hashCode(this.id) * 31;
        result = androidx.compose.foundation.layout.b_2.a(this.position, result, 31);
        result = androidx.compose.animation.core.a_2.a(this.startBytes, result, 31);
        result = androidx.compose.animation.core.a_2.a(this.endBytes, result, 31);
        return Long.hashCode(this.downloadedBytes) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        long downloaded = this.downloadedBytes;
        return "FileSlice(id=" + id + ", position=" + position + ", startBytes=" + startBytes + ", endBytes=" + endBytes
                + ", downloaded=" + downloaded + ")";
    }

    /**
     * Parameter order differs from field order: the range comes first, then id and progress, and
     * position comes last.
     */
    public FileSlice(long startBytes, long endBytes, int id, long downloadedBytes, int position) {
        this.id = id;
        this.position = position;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.downloadedBytes = downloadedBytes;
    }

}
