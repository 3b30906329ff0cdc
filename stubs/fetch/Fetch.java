/* Stand-in for the stripped `fetch` package of the Fetch2 downloader (not served): the shared default downloader. */
package fetch;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

import download.ValueCallback;

/** The process-wide default Fetch, with enqueue callbacks of the app's own callback type. */
public class Fetch extends com.tonyodev.fetch2.Fetch {
    public static final Companion Companion = new Companion();

    private static Fetch defaultInstance;

    private Fetch(FetchConfiguration configuration) {
        super(configuration);
    }

    public void enqueue(Request request, ValueCallback<Request> onEnqueued, ValueCallback<Error> onFailed) {
        enqueue(request,
                onEnqueued == null ? null : (Func<Request>) onEnqueued::call,
                onFailed == null ? null : (Func<Error>) onFailed::call);
    }

    public static final class Companion {
        private Companion() {
        }

        public Fetch getInstance() {
            return getDefaultInstance();
        }

        public Fetch getDefaultInstance() {
            synchronized (Fetch.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Fetch(new FetchConfiguration.Builder(null).build());
                }
                return defaultInstance;
            }
        }
    }
}
