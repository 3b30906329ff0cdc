/*
 * Decodes byte arrays to strings with one charset. Depending on useReplacement, bad input either
 * makes decoding fail or is replaced with a question mark. A new decoder is built on each call, so
 * no decoder state carries over from one call to the next.
 */
package zip;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

import org.jetbrains.annotations.NotNull;

public final class ZipEncoding {
    public static final String REPLACEMENT = String.valueOf('?');
    public final Charset charset;
    public final boolean useReplacement;

    public ZipEncoding(@NotNull Charset charset, boolean useReplacement) {
        this.charset = charset;
        this.useReplacement = useReplacement;
    }

    @NotNull
    public final String decode(@NotNull byte[] data) throws IOException {
        CharsetDecoder newDecoder;
        if (!this.useReplacement) {
            // In reporting mode, malformed or unmappable bytes make decode throw a
            // CharacterCodingException, which is an IOException.
            newDecoder = this.charset.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT);
        } else {
            // Each bad byte sequence becomes '?'; for example, under UTF-8 a lone 0xFF byte
            // decodes to "?".
            newDecoder = this.charset.newDecoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE).replaceWith(REPLACEMENT);
        }

        CharsetDecoder decoder = newDecoder;
        CharBuffer decoded = decoder.decode(ByteBuffer.wrap(data));
        String result = decoded.toString();

        return result;
    }
}
