/*
 * Kotlin Function0 that passes the stored request to stopTask on the host's engine and returns
 * Unit. This lets a stop call be queued as a no-argument lambda.
 */
package app.download.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import downloader.DownloadRequest;

public final class StopTaskAction implements Function0<Object> {
    public final DownloadRequest request;

    public final DownloadHost host;

    public StopTaskAction(DownloadHost host, DownloadRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        this.host.engine.stopTask(this.request);
        return Unit.INSTANCE;
    }
}
