/*
 * Describes an animatable point whose x and y come from two separate float values. The point
 * animation is built by creating one animation per axis and combining them in a SplitPointValue.
 */
package unnamed;

import android.graphics.PointF;

public class PointAnimatableValue extends AnimatableValue<PointF, PointF> {

  public final FloatAnimatableValue xDimension;
  public final FloatAnimatableValue yDimension;

  public PointAnimatableValue(FloatAnimatableValue xDimension,
                                  FloatAnimatableValue yDimension) {
    this.xDimension = xDimension;
    this.yDimension = yDimension;
  }

  @Override public KeyframeAnimation<PointF, PointF> createAnimation() {
    // Each call creates new animations for both axes rather than reusing earlier ones.
    return new SplitPointValue(xDimension.createAnimation(), yDimension.createAnimation());
  }
}
