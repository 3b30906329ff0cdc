/*
 * Callback interface that receives one string result, which may be null.
 */
package app.reader.callback;

import org.jetbrains.annotations.Nullable;

public interface StringCallback {
    void onResult(@Nullable String path);
}
