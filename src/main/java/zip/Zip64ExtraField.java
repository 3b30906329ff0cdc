/*
 * Reads and writes the ZIP64 extended-information extra field, which carries 8-byte sizes and
 * offset and a 4-byte disk number. The local form holds only the two sizes. The central form
 * includes just the values that are set, in the order uncompressed size, compressed size, header
 * offset, disk number, and its length is the sum of their widths. Parsing the local form requires
 * both sizes whenever any data is present. Parsing the central form keeps a raw copy and then
 * chooses which fields to read from the length.
 */
package zip;

import java.util.zip.ZipException;

import org.jetbrains.annotations.NotNull;
import org.readium.r2.shared.util.zip.compress.archivers.zip.ZipEightByteInteger;
import org.readium.r2.shared.util.zip.compress.archivers.zip.ZipLong;
import org.readium.r2.shared.util.zip.compress.archivers.zip.ZipShort;

public final class Zip64ExtraField implements ExtraField {
    public static final ZipShort HEADER_ID = new ZipShort(1);
    /**
     * Each value stays null until parsed or assigned, and a null value is left out of the central
     * form.
     */
    public ZipEightByteInteger uncompressedSize;
    public ZipEightByteInteger compressedSize;
    public ZipEightByteInteger relativeHeaderOffset;
    public ZipLong diskStartNumber;
    /**
     * Raw copy of the most recent central-directory slice, kept whichever branch decodes it.
     */
    public byte[] rawData;

    @Override
    @NotNull
    public final ZipShort getHeaderId() {
        return HEADER_ID;
    }

    @Override
    @NotNull
    public final byte[] getLocalFileDataData() {
        // Local data is 16 bytes when the sizes are set, and empty otherwise: the uncompressed
        // size, then the compressed size, 8 bytes each.
        if (this.uncompressedSize == null) {
            return new byte[0];
        }
        // compressedSize must also be set at this point, since its bytes are read whenever
        // uncompressedSize is non-null.
        byte[] data = new byte[16];
        ZipEightByteInteger value = this.uncompressedSize;
        System.arraycopy(value.a(), 0, data, 0, 8);
        value = this.compressedSize;
        System.arraycopy(value.a(), 0, data, 8, 8);
        return data;
    }

    @Override
    @NotNull
    public final byte[] getCentralDirectoryData() {
        // The array is sized by getCentralDirectoryLength so it matches exactly the fields written
        // below. For example, both sizes plus the disk number give 8 + 8 + 4 = 20 bytes.
        byte[] data = new byte[this.getCentralDirectoryLength().b()];
        byte[] bytes;
        int pos = 0;
        if (this.uncompressedSize != null) {
            bytes = this.uncompressedSize.a();
            System.arraycopy(bytes, 0, data, pos, 8);
            pos += 8;
        }
        if (this.compressedSize != null) {
            bytes = this.compressedSize.a();
            System.arraycopy(bytes, 0, data, pos, 8);
            pos += 8;
        }
        if (this.relativeHeaderOffset != null) {
            bytes = this.relativeHeaderOffset.a();
            System.arraycopy(bytes, 0, data, pos, 8);
            pos += 8;
        }
        // The disk number is last and only 4 bytes wide, so pos needs no further advance.
        if (this.diskStartNumber != null) {
            bytes = this.diskStartNumber.a();
            System.arraycopy(bytes, 0, data, pos, 4);
        }
        return data;
    }

    @Override
    @NotNull
    public final ZipShort getCentralDirectoryLength() {
        // Sum of the widths of the set fields; all four set give 8 + 8 + 8 + 4 = 28.
        return new ZipShort((this.uncompressedSize != null ? 8 : 0) + (this.compressedSize != null ? 8 : 0) + (this.relativeHeaderOffset != null ? 8 : 0) + (this.diskStartNumber != null ? 4 : 0));
    }

    @Override
    public final void parseCentralDirectoryFormat(@NotNull byte[] buffer, int offset, int length) throws ZipException {
        this.rawData = new byte[length];
        System.arraycopy(buffer, offset, this.rawData, 0, length);
        // 28 or more bytes hold all four values and are read as the local layout. Exactly 24 bytes
        // hold three 8-byte values. Lengths such as 12 or 20, with remainder 4 mod 8, yield only
        // the disk number from the last 4 bytes. Any other length, such as 16, leaves every field
        // unchanged.
        if (length >= 28) {
            this.parseFromLocalFileData(buffer, offset, length);
        } else if (length == 24) {
            this.uncompressedSize = new ZipEightByteInteger(buffer, offset);
            this.compressedSize = new ZipEightByteInteger(buffer, offset + 8);
            this.relativeHeaderOffset = new ZipEightByteInteger(buffer, offset + 16);
        } else if (length % 8 == 4) {
            this.diskStartNumber = new ZipLong(buffer, offset + length - 4);
        }

    }

    @Override
    @NotNull
    public final ZipShort getLocalFileDataLength() {
        // The local length is 16 exactly when uncompressedSize is set, matching
        // getLocalFileDataData.
        return new ZipShort(this.uncompressedSize != null ? 16 : 0);
    }

    @Override
    public final void parseFromLocalFileData(@NotNull byte[] buffer, int offset, int length) throws ZipException {
        // Empty data is accepted and leaves every field as it was.
        if (length != 0) {
            // Fewer than 16 bytes cannot hold both 8-byte sizes, so a length of 8, for example,
            // throws ZipException.
            if (length < 16) {
                throw new ZipException("Zip64 extended information must contain both size values in the local file header.");
            } else {
                this.uncompressedSize = new ZipEightByteInteger(buffer, offset);
                this.compressedSize = new ZipEightByteInteger(buffer, offset + 8);
                int remaining = length - 16;
                offset += 16;
                // After the sizes, 8 more bytes give the header offset and then 4 more give the
                // disk number. For example, 20 bytes give the two sizes plus a disk number,
                // because the 4 remaining bytes are too few for an offset.
                if (remaining >= 8) {
                    this.relativeHeaderOffset = new ZipEightByteInteger(buffer, offset);
                    remaining -= 8;
                    offset += 8;
                }

                if (remaining >= 4) {
                    this.diskStartNumber = new ZipLong(buffer, offset);
                }
            }
        }

    }
}
