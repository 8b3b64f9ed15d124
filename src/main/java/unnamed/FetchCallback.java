package unnamed;

import android.graphics.Bitmap;

/**
 * Takes the response of one image fetch back to its loader, under the request's cache key.
 */
public class FetchCallback {
    public final BitmapLoader loader;
    public final String cacheKey;

    public FetchCallback(BitmapLoader loader, String cacheKey) {
        this.loader = loader;
        this.cacheKey = cacheKey;
    }

    public void onResponse(Bitmap bitmap) {
        loader.onLoadSuccess(cacheKey, new LoadResponse<>(bitmap, null));
    }

    public void onErrorResponse(LoadError error) {
        loader.onLoadFailed(cacheKey, new LoadResponse<Bitmap>(null, error));
    }
}
