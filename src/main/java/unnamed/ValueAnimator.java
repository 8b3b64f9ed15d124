package unnamed;

import java.util.List;

/**
 * A keyframe animation (another name the pieces use for {@link KeyframeAnimation}).
 */
public abstract class ValueAnimator<K, A> extends KeyframeAnimation<K, A> {

    public ValueAnimator(List<? extends Keyframe<K>> keyframes) {
        super(keyframes);
    }
}
