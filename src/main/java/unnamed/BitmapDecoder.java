package unnamed;

import android.graphics.Bitmap;

public interface BitmapDecoder {
    CloseableRef<Bitmap> decode(ImageRequest imageRequest, Bitmap.Config config);
    CloseableRef<Bitmap> decodeSampled(ImageRequest imageRequest, Bitmap.Config config, int sampleSize);
}
