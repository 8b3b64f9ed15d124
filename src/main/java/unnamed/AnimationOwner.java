package unnamed;

/** What the drawing contents work for: it shows a composition and is redrawn when they change. */
public interface AnimationOwner {

    /** Work waiting until a composition is set. */
    interface CompositionTask {
        void onUpdate(ParseContext composition);
    }

    void invalidateSelf();

    Composition getComposition();

    void setScale(float scale);
}
