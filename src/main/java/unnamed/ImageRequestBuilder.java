package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * One image request of ImageLoader: options (e.g. a circle crop) are added to it, then it loads
 * into a view.
 */
public class ImageRequestBuilder<T> {

    public RequestBuilder<T> builder;

    public ImageRequestBuilder(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public ImageRequestBuilder<T> transform(RequestOptions options) {
        builder = builder.apply(options);
        return this;
    }

    public ImageRequestBuilder<T> apply(RequestOptions options) {
        return transform(options);
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
