/*
 * Produces an ExtraField from a buffer slice in either local or central form.
 */
package zip;

import java.util.zip.ZipException;

public interface ExtraFieldParser {
    ExtraField parse(ExtraField extraField, byte[] buffer, int offset, int length, boolean local) throws ZipException;
}
