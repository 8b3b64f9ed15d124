package unnamed;

import android.widget.ImageView;

/** A load of one url (see ImageLoader): its options, then the view it goes into. */
public class ImageRequestBuilder<T> {
    public final String url;
    CircleCropTransform options;

    ImageRequestBuilder(String url) {
        this.url = url;
    }

    public ImageRequestBuilder<T> apply(CircleCropTransform options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        view.setTag(url);
        if (options != null && options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
    }
}
