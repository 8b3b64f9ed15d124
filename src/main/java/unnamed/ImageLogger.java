package unnamed;

import android.util.Log;

/**
 * Debug log of the image loader.
 */
public final class ImageLogger {
    public static void d(String message, Object... args) {
        Log.d("ImageLoader", String.format(message, args));
    }
}
