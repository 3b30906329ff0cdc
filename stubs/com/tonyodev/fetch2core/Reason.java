/* Stand-in for the Fetch2 downloader (not served): downloads http(s) and file URLs on a small thread pool. */
package com.tonyodev.fetch2core;

/** Why listeners are being told about a download. */
public enum Reason {
    DOWNLOAD_ADDED,
    DOWNLOAD_QUEUED,
    DOWNLOAD_STARTED,
    DOWNLOAD_PROGRESS_CHANGED,
    DOWNLOAD_COMPLETED,
    DOWNLOAD_ERROR
}
