/*
 * Holds the parsed parts of a gradient fill in final fields, all set once by the constructor: its
 * name, gradient type, path fill type, gradient color, opacity, start and end points, and two
 * optional highlight values.
 */
package unnamed;

import android.graphics.Path;
import android.support.annotation.Nullable;

import com.airbnb.lottie.model.content.GradientType;

/** A parsed gradient fill; the points are offsets from the centre of what it fills. */
public class GradientFill {
    public final String name;
    /**
     * As GradientFillParser sets it, Linear when the number read is 1 and Radial for any other
     * number; null if that key was absent.
     */
    public final GradientType gradientType;
    public final Path.FillType fillType;
    /**
     * Null when the parsed object had no "g" key.
     */
    public final GradientColorValue gradientColor;
    public final IntegerKeyframeAnimation opacity;
    public final AnimatablePointValue startPoint;
    public final AnimatablePointValue endPoint;
    /**
     * GradientFillParser always passes null for both highlight values, so readers must check
     * before use.
     */
    @Nullable
    public final FloatAnimatableValue highlightLength;
    @Nullable
    public final FloatAnimatableValue highlightAngle;

    public GradientFill(String name, GradientType gradientType, Path.FillType fillType, GradientColorValue gradientColor,
                        IntegerKeyframeAnimation opacity, AnimatablePointValue startPoint, AnimatablePointValue endPoint,
                        @Nullable FloatAnimatableValue highlightLength, @Nullable FloatAnimatableValue highlightAngle) {
        this.name = name;
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
    }
}
