/*
 * Runnable that checks the shared DownloadHost's listener list and then posts host.pending, with
 * the session id from host.config, to host.notifier. All of its state is read from the host, and
 * the post is reached only when the listener list yields no element.
 */
package app.download.task;

import com.tonyodev.fetch2core.Reason;

import java.util.Iterator;

import observer.DownloadObserver;

public final class ListenerNotifyTask implements Runnable {
    public final DownloadHost host;

    public ListenerNotifyTask(DownloadHost host, boolean isPaused, boolean isCancelled) {
        this.host = host;
    }

    @Override
    public final void run() {
        synchronized (this.host.listenerLock) {
        }
        Iterator iterator = this.host.listeners.iterator();
        if (iterator.hasNext()) {
            ((DownloadObserver) iterator.next()).getClass();
            Reason reason = Reason.DOWNLOAD_ADDED;
            // Reaching a registered observer always ends in a NullPointerException.
            throw null;
        }
        synchronized (this.host.listenerLock) {
        }
        long sessionId = this.host.config.sessionId;
        this.host.notifier.post(sessionId, this.host.pending);
    }
}
