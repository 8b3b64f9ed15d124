package unnamed;

/**
 * The frame range and frame rate of a parsed animation; keyframe times are read against them.
 */
public class Composition {
    public final float startFrame;
    public final float endFrame;
    public final float frameRate;

    public Composition(float startFrame, float endFrame, float frameRate) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
    }

    /** In milliseconds. */
    public float getDuration() {
        return (endFrame - startFrame) / frameRate * 1000f;
    }

    /** Where a frame lies in the composition, 0 at its first frame and 1 at its last. */
    public float progressOf(float frame) {
        return (frame - startFrame) / (endFrame - startFrame);
    }
}
