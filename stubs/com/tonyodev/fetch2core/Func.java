/* Stand-in for the Fetch2 downloader (not served): downloads http(s) and file URLs on a small thread pool. */
package com.tonyodev.fetch2core;

/** Receives the result of an asynchronous call. */
public interface Func<R> {
    void call(R result);
}
