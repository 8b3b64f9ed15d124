package unnamed;

/** A parsed layer's name, matte index and transform. */
public class ShapeLayer {
    public final String name;
    public final int matteId;
    public final TransformModel transform;

    public ShapeLayer(String name, int matteId, TransformModel transform) {
        this.name = name;
        this.matteId = matteId;
        this.transform = transform;
    }
}
