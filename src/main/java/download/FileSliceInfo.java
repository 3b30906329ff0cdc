/*
 * Immutable value pairing a slice count with a byte size per slice, with equality, hashing and a
 * text form based on both fields.
 */
package download;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileSliceInfo {
    public final int slicingCount;
    public final long bytesPerFileSlice;

    public FileSliceInfo(int slicingCount, long bytesPerFileSlice) {
        this.slicingCount = slicingCount;
        this.bytesPerFileSlice = bytesPerFileSlice;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileSliceInfo)) {
            return false;
        }
        FileSliceInfo other = (FileSliceInfo) o;
        if (this.slicingCount != other.slicingCount) {
            return false;
        }
        return this.bytesPerFileSlice == other.bytesPerFileSlice;
    }

    @Override
    public final int hashCode() {
        // The hash is slicingCount's hash times 31 plus the hash of bytesPerFileSlice. For
        // example, 2 and 5 give 62 + 5 = 67.
        int result = Integer.hashCode(this.slicingCount) * 31;
        return Long.hashCode(this.bytesPerFileSlice) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        return "FileSliceInfo(slicingCount=" + slicingCount + ", bytesPerFileSlice=" + bytesPerFileSlice + ")";
    }

}
