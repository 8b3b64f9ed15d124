package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * One image being loaded: its memory cache key, its display options and the view it goes to.
 */
public class ImageLoadingInfo {
    public final String key;
    public final DisplayOptions options;
    public final ImageView imageView;

    public ImageLoadingInfo(String key, DisplayOptions options, ImageView imageView) {
        this.key = key;
        this.options = options;
        this.imageView = imageView;
    }

    /**
     * How a loaded image is shown.
     */
    public static class DisplayOptions {
        public final BitmapProcessor postProcessor;
        public final boolean syncLoading;

        public DisplayOptions(BitmapProcessor postProcessor, boolean syncLoading) {
            this.postProcessor = postProcessor;
            this.syncLoading = syncLoading;
        }

        public BitmapProcessor getPostProcessor() {
            return postProcessor;
        }

        public boolean isSyncLoading() {
            return syncLoading;
        }
    }

    /**
     * Changes a bitmap before it is shown.
     */
    public interface BitmapProcessor {
        Bitmap process(Bitmap bitmap);
    }
}
