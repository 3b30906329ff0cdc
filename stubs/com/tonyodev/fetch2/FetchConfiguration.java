/* Stand-in for the Fetch2 downloader (not served): downloads http(s) and file URLs on a small thread pool. */
package com.tonyodev.fetch2;

import android.content.Context;

/** Settings of one Fetch instance. */
public class FetchConfiguration {
    final String namespace;
    final int concurrentLimit;
    final long progressReportingInterval;

    FetchConfiguration(String namespace, int concurrentLimit, long progressReportingInterval) {
        this.namespace = namespace;
        this.concurrentLimit = concurrentLimit;
        this.progressReportingInterval = progressReportingInterval;
    }

    public static class Builder {
        private String namespace = "LibGlobalFetchLib";
        private int concurrentLimit = 1;
        private long progressReportingInterval = 2000L;

        /** The context is not needed to download; it is accepted as callers pass it. */
        public Builder(Context context) {
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            this.concurrentLimit = Math.max(1, limit);
            return this;
        }

        public Builder setProgressReportingInterval(long millis) {
            this.progressReportingInterval = Math.max(0L, millis);
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(namespace, concurrentLimit, progressReportingInterval);
        }
    }
}
