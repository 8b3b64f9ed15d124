package unnamed;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Collects the inputs for a CloseableImageHolder. The builder keeps its own cloned references and releases
 * them once build() returns.
 */
public class ImageHolderBuilder {
    public CloseableRef<Bitmap> bitmap;
    public List<CloseableRef<Bitmap>> bitmaps;
    public int sampleSize;
    public final ImageSource options;

    public ImageHolderBuilder(ImageSource options) {
        this.options = options;
    }

    public ImageHolderBuilder setBitmap(CloseableRef<Bitmap> bitmap) {
        // Stores a clone, so the caller still owns and must close the reference it passed in.
        this.bitmap = CloseableRef.cloneOrNull(bitmap);
        return this;
    }

    public List<CloseableRef<Bitmap>> getBitmaps() {
        // Returns a fresh clone of the list, which the caller must close. A null list yields null.
        return CloseableRef.cloneListOrNull(bitmaps);
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public ImageSource getOptions() {
        return options;
    }

    public CloseableRef<Bitmap> getBitmap() {
        // Each call hands out a new clone that the caller must close.
        return CloseableRef.cloneOrNull(bitmap);
    }

    public ImageHolderBuilder setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
        return this;
    }

    public ImageHolderBuilder setBitmaps(List<CloseableRef<Bitmap>> bitmaps) {
        // Clones the incoming list, so the caller keeps ownership of the originals.
        this.bitmaps = CloseableRef.cloneListOrNull(bitmaps);
        return this;
    }

    /**
     * The builder's references are closed even if the CloseableImageHolder constructor throws. After
     * build() the bitmap fields are null, so a second build() sees no bitmaps.
     */
    public CloseableImageHolder build() {
        try {
            return new CloseableImageHolder(this);
        }finally{
            CloseableRef.closeSafely(this.bitmap);
            // Clearing the field stops a later build() or getter from using a closed reference.
            this.bitmap = null;
            CloseableRef.closeAllSafely(this.bitmaps);
            this.bitmaps = null;
        }
    }
}
