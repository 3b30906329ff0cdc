/* Stand-in for Luban (not served): scales an image down and writes it as a JPEG on a background thread. */
package top.zibin.luban;

import java.io.File;

/** Called on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
