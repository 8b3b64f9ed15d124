package unnamed;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image request options (Glide's RequestOptions); create(size) rounds the corners by the size's
 * radius, which crops a small avatar to a circle.
 */
public class CircleCropTransform extends RequestOptions {

    public static CircleCropTransform create(CornerRadius size) {
        CircleCropTransform options = new CircleCropTransform();
        options.transform(new RoundedCorners(size.radius));
        return options;
    }
}
