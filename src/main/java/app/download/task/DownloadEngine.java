/*
 * Contract for a closeable download engine: init, startTask and stopTask for one request,
 * setPaused returning a boolean, and processRequests mapping a list to an ArrayList.
 */
package app.download.task;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import downloader.DownloadRequest;
import org.jetbrains.annotations.NotNull;

public interface DownloadEngine extends Closeable {
    void init();

    void startTask(@NotNull DownloadRequest request);

    void stopTask(@NotNull DownloadRequest request);

    boolean setPaused(boolean paused);

    @NotNull
    ArrayList processRequests(@NotNull List list);
}
