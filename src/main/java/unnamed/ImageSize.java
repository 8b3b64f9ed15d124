package unnamed;

/**
 * A corner radius in pixels for CircleCropTransform.
 */
public class ImageSize {

    public final int radius;

    public ImageSize(int radius) {
        this.radius = radius;
    }
}
