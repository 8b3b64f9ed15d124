/*
 * Blends integer keyframes for the keyframe animation base by interpolating linearly between a
 * keyframe's start and end values.
 */
package unnamed;

import java.util.List;

/** Blends whole numbers linearly, truncating toward zero. */
public class IntegerValueAnimation extends ValueAnimator<Integer, Integer> {

    public IntegerValueAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getKeyframeValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        int start = keyframe.startValue;
        // The int cast truncates, e.g. start 10, end 13 and progress 0.5 give 11.5, which is
        // returned as 11.
        return (int) (start + keyframeProgress * (keyframe.endValue - start));
    }
}
