/* Stand-in for the Fetch2 downloader (not served): downloads http(s) and file URLs on a small thread pool. */
package com.tonyodev.fetch2core;

/** A part of a download. This downloader fetches each file in one piece, so it reports none. */
public interface DownloadBlock {
}
