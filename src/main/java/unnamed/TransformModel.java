/*
 * Holds the parsed transform parts of a group or layer, each possibly null. createAnimation turns
 * them into a TransformAnimation.
 */
package unnamed;

import android.graphics.PointF;
import android.support.annotation.Nullable;

/**
 * The parsed transform of a group or layer; any part may be missing. It draws nothing itself.
 */
public class TransformModel implements ContentModel {
    @Nullable
    public final AnimatablePointValue anchorPoint;
    @Nullable
    public final AnimatableValue<PointF, PointF> position;
    /** As fractions, 1 being full size. */
    @Nullable
    public final AnimatablePointValue scale;
    @Nullable
    public final FloatAnimatableValue rotation;
    /** In percent. */
    @Nullable
    public final IntegerKeyframeAnimation opacity;

    public TransformModel(@Nullable AnimatablePointValue anchorPoint, @Nullable AnimatableValue<PointF, PointF> position,
                          @Nullable AnimatablePointValue scale, @Nullable FloatAnimatableValue rotation,
                          @Nullable IntegerKeyframeAnimation opacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
    }

    /**
     * Each call builds new, independent animations, so callers should keep the result rather than
     * call this repeatedly.
     */
    public TransformAnimation createAnimation() {
        return new TransformAnimation(this);
    }

    /**
     * Returns null and draws nothing; its values are read only through createAnimation.
     */
    @Override
    public Content create(AnimationOwner animationOwner, BaseLayer layer) {
        return null;
    }
}
