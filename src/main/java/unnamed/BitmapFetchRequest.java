package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A request for a bitmap no larger than the given size, decoded with the given config.
 */
public class BitmapFetchRequest extends FetchRequest<Bitmap> {
    public final FetchCallback callback;
    public final int maxWidth;
    public final int maxHeight;
    public final ImageView.ScaleType scaleType;
    public final Bitmap.Config decodeConfig;

    public BitmapFetchRequest(String url, FetchCallback callback, int maxWidth, int maxHeight,
                              ImageView.ScaleType scaleType, Bitmap.Config decodeConfig) {
        super(url);
        this.callback = callback;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.scaleType = scaleType;
        this.decodeConfig = decodeConfig;
    }
}
