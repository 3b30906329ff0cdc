/*
 * Runnable holding a dispatcher and a download. When run, it calls the dispatcher's run with no
 * arguments. The download stays a public field and is not passed along.
 */
package app.download.task;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Reason;

import download.Action2;

public final class CancelRequestTask implements Runnable {
    public final Download download;

    public final Action2 dispatcher;

    public CancelRequestTask(Action2 dispatcher, Download downloadInfo) {
        this.dispatcher = dispatcher;
        this.download = downloadInfo;
    }

    @Override
    public final void run() {
        Reason reason = Reason.DOWNLOAD_ADDED;
        this.dispatcher.run();
    }
}
