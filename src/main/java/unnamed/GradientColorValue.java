/*
 * Turns gradient-color keyframes into an animation whose value at each moment is one GradientColor
 * interpolated between a keyframe's start and end colors.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

public class GradientColorValue extends AnimatableValue<GradientColor, GradientColor> {

    public GradientColorValue(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    /** The returned animation blends into one GradientColor of the first keyframe's size. */
    @Override
    public ValueAnimator<GradientColor, GradientColor> createAnimation() {
        return new ValueAnimator<GradientColor, GradientColor>(keyframes) {
            // Sized once from the first keyframe's start value, so the keyframe list must not be
            // empty when the animation is created, or get(0) throws.
            final int size = keyframes.get(0).startValue.getSize();
            final GradientColor color = new GradientColor(new float[size], new int[size]);

            @Override
            public GradientColor getKeyframeValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
                // The same object is filled in and returned on every call, so a kept value changes
                // at the next frame.
                color.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
                return color;
            }
        };
    }
}
