/*
 * When the loader reports completion, this builds a task from the owning reader session and the
 * value 1, then submits it to that session's executor.
 */
package app.reader.callback;

import app.reader.loading.Loader;

public final class OpenPublicationCallback implements Loader.Callback {
    public final ReaderSession owner;

    public OpenPublicationCallback(ReaderSession owner) {
        this.owner = owner;
    }

    @Override // app.reader.loading.Loader.Callback
    public final void onComplete() {
        ReaderSession session = this.owner;
        session.executor.execute(new org.readium.r2.streamer.parser.pdf.b_2(session, 1));
    }
}
