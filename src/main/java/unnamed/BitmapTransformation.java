package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * A transformation of bitmaps that draws its output from a bitmap pool.
 */
public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap toTransform = resource.get();
        final Bitmap transformed = transform(new DefaultBitmapPool(), toTransform, outWidth, outHeight);
        // An unchanged bitmap keeps its resource.
        return toTransform.equals(transformed) ? resource : () -> transformed;
    }

    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    /**
     * Adds what identifies this transformation to a disk cache key.
     */
    public abstract void updateDiskCacheKey(MessageDigest messageDigest);
}
