/* Stand-in for the Fetch2 downloader (not served): downloads http(s) and file URLs on a small thread pool. */
package com.tonyodev.fetch2;

/** Networks a request may use. Only ALL is known here; it is kept with the request. */
public enum NetworkType {
    ALL
}
