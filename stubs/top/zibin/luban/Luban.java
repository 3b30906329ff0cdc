/* Stand-in for Luban (not served): scales an image down and writes it as a JPEG on a background thread. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Luban.with(context).load(file)...launch(): decodes the image with a power-of-two sample size
 * so that its long side is at most 1280 px and writes it as a JPEG into the target directory
 * (the cache directory when none is set). Files under ignoreBy KB, and files the filter
 * rejects, are passed through unchanged.
 */
public class Luban {
    /**
     * A fixed 1280 px long-side cap with power-of-two sampling replaces Luban's own rule, which
     * picks the sample size from the image's aspect ratio and side lengths.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * Luban writes its JPEGs at quality 60.
     */
    private static final int QUALITY = 75;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Luban");
        thread.setDaemon(true);
        return thread;
    });

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File source;
        private int ignoreByKb = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.source = file;
            return this;
        }

        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on a background thread; the listener hears of it on the main thread. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) {
                main.post(listener::onStart);
            }
            EXECUTOR.execute(() -> {
                try {
                    File result = compress();
                    if (listener != null) {
                        main.post(() -> listener.onSuccess(result));
                    }
                } catch (Throwable e) {
                    if (listener != null) {
                        main.post(() -> listener.onError(e));
                    }
                }
            });
        }

        private File compress() throws IOException {
            if (source == null || !source.isFile()) {
                throw new FileNotFoundException("No image file: " + source);
            }
            String path = source.getAbsolutePath();
            if ((filter != null && !filter.apply(path)) || source.length() < ignoreByKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("Not an image: " + path);
            }
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            while (longSide / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            // The EXIF orientation is not applied here, unlike Luban, which rotates a JPEG to
            // match it before writing.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + path);
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                    throw new IOException("Cannot write " + target);
                }
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
