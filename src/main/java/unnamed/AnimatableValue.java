package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Parsed keyframes of one property; each animation made from it runs over the same keyframes.
 */
public abstract class AnimatableValue<K, A> {
    public final List<Keyframe<K>> keyframes;

    public AnimatableValue(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    /** For values driven by other animations rather than keyframes of their own. */
    public AnimatableValue() {
        this(Collections.<Keyframe<K>>emptyList());
    }

    public abstract KeyframeAnimation<K, A> createAnimation();
}
