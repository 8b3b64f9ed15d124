/*
 * Downloads APK files keyed by URL into a cache subfolder, one background thread per download, and
 * reports to a SimpleDownloadListener. A synchronized set of keys in progress stops a second
 * request for the same URL from starting a parallel download, and that second caller gets no
 * callbacks. copyUrlToFile does the transfer for this class and for the video cache; it writes to
 * a .tmp file and renames it only after the stream is fully read.
 */
package com.tornerel.ads.core.libs.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tornerel.ads.core.api.TorneRelAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads the APKs that app ads offer. The key is the APK's download URL; the file goes to the
 * app's cache folder.
 */
public class DownloadManager {
    public static final DownloadManager sInstance = new DownloadManager();
    /**
     * Keys currently downloading; every access in this class holds this object's monitor.
     */
    public final Set<String> mDownloading = new HashSet<>();
    /**
     * Main-thread handler through which the worker posts progress and the result.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface Progress {
        void onProgress(long total, long current);
    }

    public static DownloadManager getInstance() {
        return sInstance;
    }

    /**
     * Synchronized to match the writers, so it sees adds and removes made on worker threads.
     */
    public synchronized boolean isDownloading(String key) {
        return mDownloading.contains(key);
    }

    public boolean hasApkFile(String key) {
        return !TextUtils.isEmpty(key) && getFile(key).exists();
    }

    public String getDownloadFilePath(String key) {
        return getFile(key).getAbsolutePath();
    }

    /**
     * The name comes from the key's hashCode alone, so keys with equal hash codes map to the same
     * file. It needs the default TorneRelAds context; mkdirs has no effect when the folder already
     * exists.
     */
    final File getFile(String key) {
        Context context = TorneRelAds.getDefault().getContext();
        File dir = new File(context.getCacheDir(), "tornerel_apk");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(key.hashCode()) + ".apk");
    }

    public void downloadApk(final String key, final SimpleDownloadListener listener) {
        // An empty or null key fails at once on the calling thread, before any worker starts.
        if (TextUtils.isEmpty(key)) {
            listener.onDownloadPrepareFailed("Download Key Is Empty");
            return;
        }
        // A finished file returns its path right away, also on the calling thread.
        if (hasApkFile(key)) {
            listener.onDownloadExisted(getDownloadFilePath(key));
            return;
        }
        synchronized (this) {
            // add returns false when the key is already present, so a duplicate request returns
            // with no callback at all.
            if (!mDownloading.add(key)) {
                return;
            }
        }
        // Start is reported on the caller's thread, before the worker exists.
        listener.onDownloadStart(key);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = getFile(key);
                boolean success = copyUrlToFile(key, file, new Progress() {
                    @Override
                    public void onProgress(final long total, final long current) {
                        // Re-posted to the main thread; copyUrlToFile calls this only when the
                        // whole percent changes.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Percent from the raw counts: 2,500,000 of 10,000,000 bytes gives
                                // 25; an unknown length (total -1) reports 0.
                                listener.onDownloadProgress(total, current, total > 0 ? (int) (current * 100 / total) : 0);
                            }
                        });
                    }
                });
                // The key is released before the result is posted, so a new request made meanwhile
                // can already see the finished file or start again.
                synchronized (DownloadManager.this) {
                    mDownloading.remove(key);
                }
                // Both outcomes reach the listener on the main thread; failure always uses code
                // -1.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onDownloadComplete(Uri.fromFile(file));
                        } else {
                            listener.onDownloadFailed(-1, "Download Failed: " + key);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Downloads url into file (through a temporary file) on the calling thread.
     */
    public static boolean copyUrlToFile(String url, File file, Progress progress) {
        // Writing to the path plus .tmp means the final name exists only after a finished
        // download, which the exists checks in this class and the video cache depend on.
        File temp = new File(file.getPath() + ".tmp");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength gives -1 when the server sends no length, which makes the percent
            // below -1.
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                // Starts at -2, a value percent never takes, so the first chunk always reports.
                int lastPercent = -2;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    // Example: 8192 of 81920 bytes gives 10; without a length every chunk gives
                    // -1, so only the first chunk reports.
                    int percent = total > 0 ? (int) (current * 100 / total) : -1;
                    if (progress != null && percent != lastPercent) {
                        lastPercent = percent;
                        progress.onProgress(total, current);
                    }
                }
            } finally {
                // The try-with-resources closes both streams before this finally disconnects.
                connection.disconnect();
            }
            // The result depends on the rename; if the rename fails, the call returns false.
            return temp.renameTo(file);
        } catch (Exception e) {
            // Any exception (a bad URL, an HTTP error status from getInputStream, an I/O failure)
            // deletes the partial temp file and returns false.
            temp.delete();
            return false;
        }
    }
}
