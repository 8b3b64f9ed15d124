/*
 * Makes point animations that interpolate linearly between a keyframe's start and end points.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePointValue extends AnimatableValue<PointF, PointF> {

    public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    /** The returned animation hands out one PointF that it updates in place. */
    @Override
    public ValueAnimator<PointF, PointF> createAnimation() {
        return new ValueAnimator<PointF, PointF>(keyframes) {
            // A caller that needs a frame's point must copy it before the next getKeyframeValue
            // call.
            final PointF point = new PointF();

            @Override
            public PointF getKeyframeValue(Keyframe<PointF> keyframe, float p) {
                PointF start = keyframe.startValue;
                PointF end = keyframe.endValue;
                // At p 0.25 from (0,0) to (100,40), the point is (25,10).
                point.set(start.x + p * (end.x - start.x), start.y + p * (end.y - start.y));
                return point;
            }
        };
    }
}
