/*
 * Caches a video URL to disk on a new thread, then reports success to the listener on the main
 * thread.
 */
package com.tornerel.ads.core.internal.utils.videocache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tornerel.ads.core.libs.download.DownloadManager;

import java.io.File;

/**
 * Downloads an ad video into the disk cache off the UI thread and reports on the UI thread.
 */
public class VideoDownloader {
    public interface VideoDownloaderListener {
        void onComplete(boolean success);
    }

    public static void download(final Context context, final String url, final VideoDownloaderListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = CacheService.getCacheFile(context, url);
                // An existing cache file counts as success without a download. Otherwise
                // copyUrlToFile writes the file through a temporary one, with no progress
                // callback.
                final boolean success = file.exists() || DownloadManager.copyUrlToFile(url, file, null);
                // Posting to the main looper makes onComplete run on the UI thread in both the
                // success and the failure case.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(success);
                    }
                });
            }
        }).start();
    }
}
