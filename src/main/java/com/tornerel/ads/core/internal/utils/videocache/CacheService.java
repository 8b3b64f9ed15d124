package com.tornerel.ads.core.internal.utils.videocache;

import android.content.Context;

import com.tornerel.ads.core.api.TorneRelAds;

import java.io.File;

/**
 * Where ad videos are cached on disk: one file per URL in the app's cache folder.
 */
public class CacheService {
    public static File getCacheFile(Context context, String url) {
        File dir = new File(context.getCacheDir(), "tornerel_video");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    /**
     * @return the cached file's path, or null when the URL is not cached.
     */
    public static String getFilePathDiskCache(String url) {
        File file = getCacheFile(TorneRelAds.getDefault().getContext(), url);
        return file.exists() ? file.getAbsolutePath() : null;
    }
}
