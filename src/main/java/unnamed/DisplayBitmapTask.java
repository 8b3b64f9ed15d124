/*
 * Runs as a task that puts the bitmap into the loading info's image view. Setting the bitmap
 * touches the view, so run() must be called on the thread that owns that view.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Shows a loaded bitmap in the view of its loading info.
 */
public class DisplayBitmapTask implements Runnable {
    public final Bitmap bitmap;
    public final ImageLoadingInfo info;
    public final ImageLoaderEngine engine;
    public final LoadSource loadedFrom;

    public DisplayBitmapTask(Bitmap bitmap, ImageLoadingInfo info, ImageLoaderEngine engine, LoadSource loadedFrom) {
        this.bitmap = bitmap;
        this.info = info;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        // A loading info without a view leaves the bitmap undisplayed, and nothing else happens.
        if (info.imageView != null) {
            info.imageView.setImageBitmap(bitmap);
        }
    }
}
