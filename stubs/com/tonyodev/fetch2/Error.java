/* Stand-in for the Fetch2 downloader (not served): downloads http(s) and file URLs on a small thread pool. */
package com.tonyodev.fetch2;

/** Why a request could not be enqueued or a download failed. */
public enum Error {
    NONE,
    REQUEST_ALREADY_EXIST,
    UNSUPPORTED_URL,
    HTTP_ERROR,
    FILE_NOT_CREATED,
    IO_ERROR
}
