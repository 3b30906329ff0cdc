/* Stand-in for the stripped `fetch` package of the Fetch2 downloader (not served): the listener type it takes. */
package fetch;

/** The same events as Fetch2's listener. */
public interface FetchListener extends com.tonyodev.fetch2.FetchListener {
}
