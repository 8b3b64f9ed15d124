package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The default memory cache of BitmapLoader: an LRU cache of an eighth of the heap. It builds no
 * keys of its own, so the loader's keys are used.
 */
public class BitmapSource implements BitmapLoader.ImageCache {
    public final BitmapLruCache cache = new BitmapLruCache(this, (int) (Runtime.getRuntime().maxMemory() / 8));

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    @Override
    public String buildKey(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        return null;
    }
}
