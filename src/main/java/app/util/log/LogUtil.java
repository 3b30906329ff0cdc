/*
 * Appends the throwable's message to the builder and passes the whole text to ax.k with str. A
 * null message appends the text null.
 */
package app.util.log;

import com.byazt.hd.ax;

public final class LogUtil {
    public static void logError(StringBuilder sb, Throwable throwable, String str) {
        sb.append(throwable.getMessage());
        ax.k(str, sb.toString());
    }
}
