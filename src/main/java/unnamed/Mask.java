package unnamed;

/** A parsed mask: how it combines, its path and its opacity in percent. */
public class Mask {
    public enum MaskMode {
        MaskModeAdd,
        MaskModeSubtract,
        MaskModeIntersect
    }

    public final MaskMode maskMode;
    public final ShapeKeyframeAnimation maskPath;
    public final IntegerKeyframeAnimation opacity;

    public Mask(MaskMode maskMode, ShapeKeyframeAnimation maskPath, IntegerKeyframeAnimation opacity) {
        this.maskMode = maskMode;
        this.maskPath = maskPath;
        this.opacity = opacity;
    }
}
