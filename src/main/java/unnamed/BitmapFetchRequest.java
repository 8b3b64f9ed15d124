package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request for a bitmap no larger than the given size, decoded with the given config. Running it
 * fetches the URL and hands the bitmap, or the failure, to the callback.
 */
public class BitmapFetchRequest extends FetchRequest<Bitmap> {
    public static final OkHttpClient CLIENT = new OkHttpClient();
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

    @Override
    public void run() {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = decodeConfig;
            Bitmap bitmap = response.isSuccessful()
                    ? BitmapFactory.decodeStream(response.body().byteStream(), null, options) : null;
            if (bitmap == null) {
                throw new IOException("no image: HTTP " + response.code());
            }
            // A size of 0 sets no limit on that side.
            callback.onResponse(TransformationUtils.centerInside(new DefaultBitmapPool(), bitmap,
                    maxWidth == 0 ? Integer.MAX_VALUE : maxWidth, maxHeight == 0 ? Integer.MAX_VALUE : maxHeight));
        } catch (IOException e) {
            callback.onErrorResponse(new LoadError(e));
        }
    }
}
