/*
 * Holds a parsed gradient stroke in final fields with plain getters: its gradient, opacity, end
 * points, width, cap and join types, miter limit and dash pattern. Through ContentModel's create
 * it becomes drawable content, a GradientFillContent built from the animation owner, the layer and
 * this model.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

/** A parsed stroke painted with a gradient. */
public class GradientStroke implements ContentModel {
    public final String name;
    public final GradientType gradientType;
    public final GradientColorValue gradientColor;
    public final IntegerKeyframeAnimation opacity;
    public final AnimatablePointValue startPoint;
    public final AnimatablePointValue endPoint;
    public final FloatAnimatableValue width;
    public final ShapeStroke.LineCapType capType;
    public final ShapeStroke.LineJoinType joinType;
    /**
     * A plain float, the one stroke setting here that is not animatable.
     */
    public final float miterLimit;
    /**
     * Each entry is an animatable length of the dash pattern; the offset is held apart in
     * dashOffset.
     */
    public final List<FloatAnimatableValue> lineDashPattern;
    /**
     * May be null, so getDashOffset can return null as well.
     */
    @Nullable
    public final FloatAnimatableValue dashOffset;

    public GradientStroke(String name, GradientType gradientType, GradientColorValue gradientColor,
                          IntegerKeyframeAnimation opacity, AnimatablePointValue startPoint, AnimatablePointValue endPoint,
                          FloatAnimatableValue width, ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType,
                          float miterLimit, List<FloatAnimatableValue> lineDashPattern, @Nullable FloatAnimatableValue dashOffset) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
    }

    public String getName() {
        return name;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public GradientColorValue getGradientColor() {
        return gradientColor;
    }

    public IntegerKeyframeAnimation getOpacity() {
        return opacity;
    }

    public AnimatablePointValue getStartPoint() {
        return startPoint;
    }

    public AnimatablePointValue getEndPoint() {
        return endPoint;
    }

    public FloatAnimatableValue getWidth() {
        return width;
    }

    public ShapeStroke.LineCapType getCapType() {
        return capType;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return joinType;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public List<FloatAnimatableValue> getLineDashPattern() {
        return lineDashPattern;
    }

    @Nullable
    public FloatAnimatableValue getDashOffset() {
        return dashOffset;
    }

    @Override
    public Content create(AnimationOwner animationOwner, BaseLayer layer) {
        // Each call makes a new GradientFillContent and hands it this whole model rather than
        // separate values.
        return new GradientFillContent(animationOwner, layer, this);
    }
}
