/*
 * Keyframed shape values whose runtime animation is a PathKeyframeAnimation.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends AnimatableValue<ShapeData, ShapeData> {
    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public PathKeyframeAnimation createAnimation() {
        // Each call returns a new animation built on this object's keyframes list.
        return new PathKeyframeAnimation(this.keyframes);
    }
}
