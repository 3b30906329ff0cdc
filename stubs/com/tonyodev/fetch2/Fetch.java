/* Stand-in for the Fetch2 downloader (not served): downloads http(s) and file URLs on a small thread pool. */
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Reason;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads each request's URL (http, https or file) into its file on a pool of at most the
 * configured number of threads, higher priority first. The file is written beside the target as
 * "<file>.part" and renamed when complete, so a failed download leaves an earlier file alone.
 * Listeners and the enqueue callbacks are called on the main thread.
 */
public class Fetch {
    private static final List<DownloadBlock> NO_BLOCKS = Collections.emptyList();

    private final FetchConfiguration configuration;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<FetchListener> listeners = new CopyOnWriteArrayList<>();
    /** Downloads queued or running, by request id. */
    private final Map<Integer, Download> active = new HashMap<>();
    private final AtomicLong order = new AtomicLong();
    private final ThreadPoolExecutor executor;

    protected Fetch(FetchConfiguration configuration) {
        this.configuration = configuration;
        int limit = configuration.concurrentLimit;
        executor = new ThreadPoolExecutor(limit, limit, 30L, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "Fetch-" + configuration.namespace);
                    thread.setDaemon(true);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
    }

    public static Fetch getInstance(FetchConfiguration configuration) {
        return new Fetch(configuration);
    }

    public void addListener(FetchListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(FetchListener listener) {
        listeners.remove(listener);
    }

    /**
     * Queues the request. It is refused when its URL is not http, https or file, when it names no
     * file, or when the same request (same url and file) is still queued or running.
     */
    public void enqueue(Request request, Func<Request> onEnqueued, Func<Error> onFailed) {
        Download download = new Download(request);
        Error refused = null;
        if (request.getFile() == null || !isSupported(request.getUrl())) {
            refused = Error.UNSUPPORTED_URL;
        } else {
            synchronized (active) {
                if (active.containsKey(request.getId())) {
                    refused = Error.REQUEST_ALREADY_EXIST;
                } else {
                    active.put(request.getId(), download);
                }
            }
        }
        if (refused != null) {
            Error error = refused;
            if (onFailed != null) {
                mainHandler.post(() -> onFailed.call(error));
            }
            return;
        }
        notifyListeners(Reason.DOWNLOAD_ADDED, download, -1, 0, null);
        notifyListeners(Reason.DOWNLOAD_QUEUED, download, -1, 0, null);
        if (onEnqueued != null) {
            mainHandler.post(() -> onEnqueued.call(request));
        }
        executor.execute(new Task(download, order.getAndIncrement()));
    }

    private static boolean isSupported(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:");
    }

    private void transfer(Download download) {
        notifyListeners(Reason.DOWNLOAD_STARTED, download, -1, 0, null);
        File file = new File(download.getFile());
        File part = new File(file.getPath() + ".part");
        long started = System.nanoTime();
        long lastReport = started;
        Error stage = Error.IO_ERROR;
        URLConnection connection = null;
        try {
            connection = new URL(download.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code < 200 || code > 299) {
                    stage = Error.HTTP_ERROR;
                    throw new IOException("HTTP " + code + " for " + download.getUrl());
                }
            }
            download.total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream()) {
                stage = Error.FILE_NOT_CREATED;
                File parent = file.getAbsoluteFile().getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("Cannot create " + parent);
                }
                try (OutputStream out = new FileOutputStream(part)) {
                    stage = Error.IO_ERROR;
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        download.downloaded += read;
                        long now = System.nanoTime();
                        if ((now - lastReport) / 1000000L >= configuration.progressReportingInterval) {
                            lastReport = now;
                            long millis = Math.max(1L, (now - started) / 1000000L);
                            long bytesPerSecond = download.downloaded * 1000L / millis;
                            long eta = download.total > 0 && bytesPerSecond > 0
                                    ? (download.total - download.downloaded) * 1000L / bytesPerSecond : -1;
                            notifyListeners(Reason.DOWNLOAD_PROGRESS_CHANGED, download, eta, bytesPerSecond, null);
                        }
                    }
                }
            }
            stage = Error.FILE_NOT_CREATED;
            if ((file.exists() && !file.delete()) || !part.renameTo(file)) {
                throw new IOException("Cannot move " + part + " to " + file);
            }
            download.total = download.downloaded;
            finish(download);
            notifyListeners(Reason.DOWNLOAD_COMPLETED, download, 0, 0, null);
        } catch (Exception e) {
            // A failed download is dropped from active and its partial data deleted, so unlike
            // Fetch2 it cannot be retried or resumed by id and must be enqueued again.
            part.delete();
            download.error = stage;
            finish(download);
            notifyListeners(Reason.DOWNLOAD_ERROR, download, -1, 0, e);
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    private void finish(Download download) {
        synchronized (active) {
            active.remove(download.getId());
        }
    }

    private void notifyListeners(Reason reason, Download download, long eta, long bytesPerSecond, Throwable throwable) {
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) {
                switch (reason) {
                    case DOWNLOAD_ADDED:
                        listener.onAdded(download);
                        break;
                    case DOWNLOAD_QUEUED:
                        // The request's network type is never checked, so waitingOnNetwork is
                        // always false and onWaitingNetwork is never called, unlike Fetch2, which
                        // holds a request until a network it allows is available.
                        listener.onQueued(download, false);
                        break;
                    case DOWNLOAD_STARTED:
                        // Each file is fetched in one piece, so listeners get an empty block list
                        // and 0 blocks, while Fetch2 can split a download into parallel blocks and
                        // report each one.
                        listener.onStarted(download, NO_BLOCKS, 0);
                        break;
                    case DOWNLOAD_PROGRESS_CHANGED:
                        listener.onProgress(download, eta, bytesPerSecond);
                        break;
                    case DOWNLOAD_COMPLETED:
                        listener.onCompleted(download);
                        break;
                    case DOWNLOAD_ERROR:
                        listener.onError(download, download.getError(), throwable);
                        break;
                }
            }
        });
    }

    /** One queued download; the pool's queue takes higher priority first, then the earlier one. */
    private final class Task implements Runnable, Comparable<Task> {
        private final Download download;
        private final long order;

        Task(Download download, long order) {
            this.download = download;
            this.order = order;
        }

        @Override
        public void run() {
            transfer(download);
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = priorityOf(other).compareTo(priorityOf(this));
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }

        private Priority priorityOf(Task task) {
            Priority priority = task.download.getRequest().getPriority();
            return priority != null ? priority : Priority.NORMAL;
        }
    }
}
