/*
 * Holds ZIP record signatures as byte arrays, filled once by the static initializer. Two are read
 * through ZipLong.b and ZipLong.a, and three come from ZipLong.b applied to fixed values.
 */
package zip;

import io.AbstractOutputSink;
import org.readium.r2.shared.util.zip.compress.archivers.zip.ZipLong;

public final class ZipSignatures extends AbstractOutputSink {

    public static final byte[] LFH_SIGNATURE;
    public static final byte[] CFH_SIGNATURE;
    public static final byte[] EOCD_SIGNATURE;
    public static final byte[] ZIP64_EOCD_SIGNATURE;
    public static final byte[] ZIP64_EOCD_LOCATOR_SIGNATURE;

    static {
        ZipLong.b(1L);
        LFH_SIGNATURE = ZipLong.b.a();
        ZipLong.c.a();
        CFH_SIGNATURE = ZipLong.a.a();
        // The end-of-central-directory signature and the two ZIP64 signatures each come from a
        // ZipLong.b call on a fixed number.
        EOCD_SIGNATURE = ZipLong.b(101010256L);
        ZIP64_EOCD_SIGNATURE = ZipLong.b(101075792L);
        ZIP64_EOCD_LOCATOR_SIGNATURE = ZipLong.b(117853008L);
    }

    // Only the signatures are used; writing through this sink is not supported.
    @Override
    public final void write(int value) {
        throw new UnsupportedOperationException();
    }

}
