package unnamed;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps for decoding and transformations and takes them back.
 */
public interface BitmapPool {
    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void releaseBitmap(Bitmap bitmap);

    void clearMemory();

    void trimMemory(int level);
}
