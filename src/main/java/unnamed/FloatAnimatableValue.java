/*
 * Float keyframes that animate by straight-line interpolation between each keyframe's start and
 * end values.
 */
package unnamed;

import java.util.List;

public class FloatAnimatableValue extends AnimatableValue<Float, Float> {

    public FloatAnimatableValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimator<Float, Float> createAnimation() {
        return new ValueAnimator<Float, Float>(keyframes) {
            @Override
            public Float getKeyframeValue(Keyframe<Float> keyframe, float keyframeProgress) {
                // Linear blend: start 2, end 10 and progress 0.25 give 2 + 0.25 × 8 = 4, while
                // progress 0 and 1 give the two endpoints.
                return keyframe.startValue + keyframeProgress * (keyframe.endValue - keyframe.startValue);
            }
        };
    }
}
