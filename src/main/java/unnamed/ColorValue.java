/*
 * Builds colour animations whose keyframes are blended by GammaEvaluator, not by mixing the packed
 * ARGB integers channel by channel.
 */
package unnamed;

import com.airbnb.lottie.utils.GammaEvaluator;

import java.util.List;

/** Animated ARGB colours, blended in linear light. */
public class ColorValue extends AnimatableValue<Integer, Integer> {

    public ColorValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimator<Integer, Integer> createAnimation() {
        // Each call returns a new animator over the same keyframe list.
        return new ValueAnimator<Integer, Integer>(keyframes) {
            @Override
            public Integer getKeyframeValue(Keyframe<Integer> keyframe, float keyframeProgress) {
                return GammaEvaluator.evaluate(keyframeProgress, keyframe.startValue, keyframe.endValue);
            }
        };
    }
}
