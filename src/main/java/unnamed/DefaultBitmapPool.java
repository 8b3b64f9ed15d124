/*
 * A bitmap pool that pools nothing. Every request allocates a new Bitmap, release recycles it at
 * once, and the memory hooks have nothing to do.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

public class DefaultBitmapPool implements BitmapPool {
  @Override
  @NonNull
  public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
    // This delegates to createBitmap, so callers always get a new allocation and never a reused
    // bitmap.
    return this.createBitmap(width, height, config);
  }

  @Override
  public void clearMemory() {
  }

  @Override
  @NonNull
  public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public void trimMemory(int level) {
  }

  @Override
  public void releaseBitmap(Bitmap bitmap) {
    // The bitmap is recycled instead of kept, so the caller must not touch it after release.
    bitmap.recycle();
  }
}
