/* Stand-in for the Fetch2 downloader (not served): downloads http(s) and file URLs on a small thread pool. */
package com.tonyodev.fetch2;

/** The state of one download, updated by the worker thread while it runs. */
public class Download {
    private final Request request;
    volatile long downloaded;
    volatile long total = -1;
    volatile Error error = Error.NONE;

    Download(Request request) {
        this.request = request;
    }

    public int getId() {
        return request.getId();
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getFile() {
        return request.getFile();
    }

    public Request getRequest() {
        return request;
    }

    /** Bytes written so far. */
    public long getDownloaded() {
        return downloaded;
    }

    /** Size of the file, or -1 while it is not known. */
    public long getTotal() {
        return total;
    }

    /** Percent done, 0 to 100, or -1 while the size is not known. */
    public int getProgress() {
        long size = total;
        if (size < 0) {
            return -1;
        }
        if (size == 0) {
            return 100;
        }
        return (int) Math.min(100, downloaded * 100 / size);
    }

    public Error getError() {
        return error;
    }

    @Override
    public String toString() {
        return "Download(id=" + getId() + ", url=" + getUrl() + ", file=" + getFile()
                + ", downloaded=" + downloaded + ", total=" + total + ", error=" + error + ")";
    }
}
