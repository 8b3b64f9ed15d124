package com.tornerel.ads.core.libs.download;

import android.net.Uri;

/**
 * Download callbacks, all on the UI thread; override the ones needed.
 */
public class SimpleDownloadListener {
    public void onDownloadStart(String key) {
    }

    public void onDownloadProgress(long total, long current, int progress) {
    }

    public void onDownloadComplete(Uri downloadFileUri) {
    }

    public void onDownloadFailed(int errorCode, String message) {
    }

    public void onDownloadExisted(String path) {
    }

    public void onDownloadPrepareFailed(String message) {
    }
}
