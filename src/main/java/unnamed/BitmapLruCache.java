/*
 * Caches bitmaps by string key in an LruCache whose cacheSize budget is counted in bytes of pixel
 * data per entry.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapLruCache extends LruCache<String, Bitmap> {
    public final BitmapSource source;

    public BitmapLruCache(final BitmapSource source, int cacheSize){
        super(cacheSize);
        this.source=source;
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        return bitmapSize(key,value);
    }

    public int bitmapSize(String key, Bitmap value)
    {
        // Row bytes times rows: a bitmap with 400 row bytes and 50 rows weighs 20,000.
        return value.getRowBytes()*value.getHeight();
    }
}
