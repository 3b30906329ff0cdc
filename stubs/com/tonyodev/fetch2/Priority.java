/* Stand-in for the Fetch2 downloader (not served): downloads http(s) and file URLs on a small thread pool. */
package com.tonyodev.fetch2;

/** Order in which queued requests start: higher first. */
public enum Priority {
    LOW,
    NORMAL,
    HIGH
}
