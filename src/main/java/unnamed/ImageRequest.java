package unnamed;

import android.net.Uri;

/**
 * An image to fetch: its address and its encoded size in bytes (-1 when unknown).
 */
public class ImageRequest {
    public final Uri sourceUri;
    public final int size;

    public ImageRequest(Uri sourceUri, int size) {
        this.sourceUri = sourceUri;
        this.size = size;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public int getSize() {
        return size;
    }
}
