package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Loads remote art into views (the smallest form the lucky shop calls; issue 13 owns the full
 * one). No image is fetched here: a view gets the request's placeholder.
 */
public class ImageLoader {
    final Activity activity;

    ImageLoader(Activity activity) {
        this.activity = activity;
    }

    public static ImageLoader with(Activity activity) {
        return new ImageLoader(activity);
    }

    public ImageRequestBuilder<Drawable> load(String url) {
        return new ImageRequestBuilder<>(url);
    }
}
