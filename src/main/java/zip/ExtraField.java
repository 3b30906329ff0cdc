/*
 * Contract for one ZIP extra field: its header id, its local and central-directory bytes and
 * lengths, and parsing from a buffer slice in either form.
 */
package zip;

import java.util.zip.ZipException;

import org.readium.r2.shared.util.zip.compress.archivers.zip.ZipShort;

public interface ExtraField {
    ZipShort getHeaderId();

    byte[] getLocalFileDataData();

    byte[] getCentralDirectoryData();

    ZipShort getCentralDirectoryLength();

    void parseCentralDirectoryFormat(byte[] buffer, int offset, int length) throws ZipException;

    ZipShort getLocalFileDataLength();

    void parseFromLocalFileData(byte[] buffer, int offset, int length) throws ZipException;
}
