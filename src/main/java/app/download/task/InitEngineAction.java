/*
 * Kotlin Function0 that calls init on the host's engine and returns Unit, so it can be passed
 * wherever a no-argument lambda is expected.
 */
package app.download.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitEngineAction implements Function0<Object> {
    public final DownloadHost host;

    public InitEngineAction(DownloadHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        this.host.engine.init();
        return Unit.INSTANCE;
    }
}
