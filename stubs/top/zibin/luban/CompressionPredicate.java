/* Stand-in for Luban (not served): scales an image down and writes it as a JPEG on a background thread. */
package top.zibin.luban;

/** Says whether the image at a path should be compressed; false passes it through unchanged. */
public interface CompressionPredicate {
    boolean apply(String path);
}
