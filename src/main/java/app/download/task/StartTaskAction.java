/*
 * Kotlin Function0 that passes the stored request to startTask on the host's engine and returns
 * Unit. This lets a start call be queued as a no-argument lambda.
 */
package app.download.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import downloader.DownloadRequest;

public final class StartTaskAction implements Function0<Object> {
    public final DownloadRequest request;

    public final DownloadHost host;

    public StartTaskAction(DownloadHost host, DownloadRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        this.host.engine.startTask(this.request);
        return Unit.INSTANCE;
    }
}
