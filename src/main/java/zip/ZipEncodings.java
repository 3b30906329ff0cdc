/*
 * Builds the shared default ZipEncoding once, when the class loads. It uses UTF-8 if the runtime
 * provides it and otherwise the platform default charset, with replacement turned on only for
 * UTF-8. DEFAULT_ENCODING holds the result.
 */
package zip;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public abstract class ZipEncodings {
    @NotNull
    public static final ZipEncoding DEFAULT_ENCODING = createDefaultEncoding();

    @NotNull
    public static ZipEncoding createDefaultEncoding() {
        Charset cs = Charset.defaultCharset();

        try {
            // "UTF8" is an alias of UTF-8; if the lookup throws, the platform default chosen above
            // is kept.
            cs = Charset.forName("UTF8");
        } catch (UnsupportedCharsetException ignored) {
        }

        String name = cs.name();
        if (name == null) {
            name = Charset.defaultCharset().name();
        }

        // Malformed input is only replaced when the charset is UTF-8 or one of its aliases.
        boolean useReplacement = true;
        Charset utf8 = StandardCharsets.UTF_8;
        // Compares case-insensitively with the canonical UTF-8 name and then with each alias. For
        // example, a platform default of ISO-8859-1 matches none of them and ends with
        // useReplacement false.
        if (!utf8.name().equalsIgnoreCase(name)) {
            Iterator<String> aliases = utf8.aliases().iterator();

            while(true) {
                if (aliases.hasNext()) {
                    if (!aliases.next().equalsIgnoreCase(name)) {
                        continue;
                    }

                    useReplacement = true;
                    break;
                }

                // Reached only when the aliases run out without a match.
                useReplacement = false;
                break;
            }
        }

        return new ZipEncoding(cs, useReplacement);
    }
}
