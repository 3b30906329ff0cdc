/*
 * Runnable that calls execute() on the ExecutionEngine given at construction. The download passed
 * in is kept as a public field and is not handed to the engine.
 */
package app.download.task;

import com.tonyodev.fetch2.Download;

import downloader.ExecutionEngine;
import callback.ExecuteCallback;

public final class ExecuteTask implements Runnable {
    public final ExecutionEngine engine;

    public final Download download;

    public ExecuteTask(ExecutionEngine engine, int priority, Download download, ExecuteCallback callBack) {
        this.engine = engine;
        this.download = download;
    }

    @Override
    public final void run() {
        engine.execute();
    }
}
