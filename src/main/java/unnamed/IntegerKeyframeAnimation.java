/*
 * Holds integer keyframes and builds a new IntegerValueAnimation over the inherited keyframes list
 * on each createAnimation call.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends AnimatableValue<Integer, Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimator<Integer, Integer> createAnimation() {
        return new IntegerValueAnimation(keyframes);
    }
}
