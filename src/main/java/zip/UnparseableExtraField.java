/*
 * Holds an extra field whose header id is assigned from outside and whose bytes are kept unparsed.
 * As in RawExtraField, the central getters fall back to the local bytes when no central data was
 * read, and central parsing fills the local data while it is still null. Here, however, the stored
 * arrays pass through b_2.a on the way in as well as on the way out.
 */
package zip;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.readium.r2.shared.util.zip.compress.archivers.zip.ZipShort;
import org.readium.r2.shared.util.zip.compress.archivers.zip.b_2;

public final class UnparseableExtraField implements ExtraField {
    public UnparseableExtraField() {
    }

    /**
     * Null until assigned; nothing in this class sets it.
     */
    public ZipShort headerId;
    public byte[] localData;
    public byte[] centralData;

    @Override
    public final ZipShort getHeaderId() {
        return this.headerId;
    }

    @Override
    public final byte[] getLocalFileDataData() {
        return b_2.a(this.localData);
    }

    @Override
    public final byte[] getCentralDirectoryData() {
        return this.centralData != null ? b_2.a(this.centralData) : b_2.a(this.localData);
    }

    @Override
    @NotNull
    public final ZipShort getCentralDirectoryLength() {
        return this.centralData != null ? new ZipShort(this.centralData.length) : this.getLocalFileDataLength();
    }

    @Override
    public final void parseCentralDirectoryFormat(@NotNull byte[] data, int offset, int length) {
        byte[] tmp = Arrays.copyOfRange(data, offset, offset + length);
        // Central and local data each come from their own b_2.a call on the same copied range.
        this.centralData = b_2.a(tmp);
        if (this.localData == null) {
            this.localData = b_2.a(tmp);
        }

    }

    @Override
    public final ZipShort getLocalFileDataLength() {
        // Zero when no local data has been read.
        return new ZipShort(this.localData != null ? this.localData.length : 0);
    }

    @Override
    public final void parseFromLocalFileData(@NotNull byte[] data, int offset, int length) {
        this.localData = b_2.a(Arrays.copyOfRange(data, offset, offset + length));
    }

}
