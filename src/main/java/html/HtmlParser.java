/*
 * Turns an HTML string into a jsoup Document. a_2 reads the string through a StringReader together
 * with a b_2 built around it, then g is called and a_2's field d is returned.
 */
package html;

import java.io.StringReader;

import org.jetbrains.annotations.NotNull;
import org.jsoup.nodes.Document;
import org.jsoup.parser.a_2;
import org.jsoup.parser.b_2;

public final class HtmlParser {
    @NotNull
    public static Document parse(@NotNull String html) {
        a_2 treeBuilder = new a_2();
        b_2 parser = new b_2(treeBuilder);
        treeBuilder.A(new StringReader(html), parser);
        treeBuilder.g();
        Document document = treeBuilder.d;
        return document;
    }
}
