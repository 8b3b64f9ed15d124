package unnamed;

/**
 * A corner radius in pixels for CircleCropTransform.
 */
public class CornerRadius {

    public final int radius;

    public CornerRadius(int radius) {
        this.radius = radius;
    }
}
