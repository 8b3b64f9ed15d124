package unnamed;

/** A composition as a loader hands it out. */
public class ParseContext extends Composition {

    public ParseContext(float startFrame, float endFrame, float frameRate) {
        super(startFrame, endFrame, frameRate);
    }
}
