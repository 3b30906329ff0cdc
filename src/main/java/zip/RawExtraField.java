/*
 * Keeps an extra field's bytes exactly as read, under one fixed header id. Local and central bytes
 * are stored separately. When no central data has been parsed, the central getters fall back to
 * the local bytes. Parsing the central form also fills the local data if it is still null. Getters
 * return the stored arrays after passing them through b_2.a.
 */
package zip;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.readium.r2.shared.util.zip.compress.archivers.zip.ZipShort;
import org.readium.r2.shared.util.zip.compress.archivers.zip.b_2;

public final class RawExtraField implements ExtraField {
    public static final ZipShort HEADER_ID = new ZipShort(44225);
    public byte[] localData;
    public byte[] centralData;

    @Override
    @NotNull
    public final ZipShort getHeaderId() {
        return HEADER_ID;
    }

    @Override
    @NotNull
    public final byte[] getLocalFileDataData() {
        return b_2.a(this.localData);
    }

    @Override
    @NotNull
    public final byte[] getCentralDirectoryData() {
        return this.centralData == null ? b_2.a(this.localData) : b_2.a(this.centralData);
    }

    @Override
    @NotNull
    public final ZipShort getCentralDirectoryLength() {
        // Without central data, the central length equals the local length, which matches what
        // getCentralDirectoryData returns in that case.
        return this.centralData == null ? this.getLocalFileDataLength() : new ZipShort(this.centralData.length);
    }

    @Override
    public final void parseCentralDirectoryFormat(@NotNull byte[] buffer, int offset, int length) {
        // Copies offset..offset+length, so later changes to buffer do not alter the stored bytes.
        // The same range becomes the local data only if no local form was parsed first.
        this.centralData = Arrays.copyOfRange(buffer, offset, offset + length);
        if (this.localData == null) {
            this.parseFromLocalFileData(buffer, offset, length);
        }

    }

    @Override
    @NotNull
    public final ZipShort getLocalFileDataLength() {
        // A field that has never been parsed reports length 0.
        return new ZipShort(this.localData == null ? 0 : this.localData.length);
    }

    @Override
    public final void parseFromLocalFileData(@NotNull byte[] buffer, int offset, int length) {
        this.localData = Arrays.copyOfRange(buffer, offset, length + offset);
    }
}
