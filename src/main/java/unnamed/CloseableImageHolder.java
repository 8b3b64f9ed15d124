package unnamed;

import android.graphics.Bitmap;

import java.util.List;

// 存储解码后的bitmap，也可存多帧bitmap
public class CloseableImageHolder {
    public final int sampleSize;
    public List<CloseableRef<Bitmap>> frameRefs;
    public CloseableRef<Bitmap> bitmapRef;
    public final ImageSource source;

    public static CloseableImageHolder create(ImageSource source) {
        return new CloseableImageHolder(source);
    }

    public static ImageHolderBuilder builder(ImageSource source) {
        return new ImageHolderBuilder(source);
    }

    public CloseableImageHolder(ImageSource source) {
        Preconditions.checkNotNull(source);
        this.source = source;
        this.bitmapRef = null;
        this.frameRefs = null;
        this.sampleSize = 0;
    }

    public CloseableImageHolder(ImageHolderBuilder builder) {
        this.source = builder.getOptions();
        Preconditions.checkNotNull(source);
        this.sampleSize = builder.getSampleSize();
        this.bitmapRef = builder.getBitmap();
        this.frameRefs = builder.getBitmaps();
    }

    public ImageSource getSource() {
        return source;
    }

    public synchronized CloseableRef<Bitmap> getBitmapRef() {
        return CloseableRef.cloneOrNull(bitmapRef);
    }

    public synchronized CloseableRef<Bitmap> getFrame(int index) {
        return frameRefs != null ? CloseableRef.cloneOrNull(frameRefs.get(index)) : null;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public synchronized boolean hasFrame(int index) {
        return frameRefs != null && frameRefs.get(index) != null;
    }

    public synchronized void close() {
        CloseableRef.close(bitmapRef);
        bitmapRef = null;

        CloseableRef.closeAll(frameRefs);
        frameRefs = null;
    }
}
