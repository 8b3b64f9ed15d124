package unnamed;

import android.support.annotation.Nullable;
import android.view.animation.Interpolator;

/**
 * One stretch of an animated value: from startValue to endValue while the animation's progress
 * runs from startProgress to endProgress. A null interpolator means linear.
 */
public class Keyframe<T> {
    public final T startValue;
    public T endValue;
    public final float startProgress;
    public float endProgress;
    @Nullable
    public final Interpolator interpolator;

    public Keyframe(T startValue, T endValue, float startProgress, float endProgress, @Nullable Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.interpolator = interpolator;
    }

    /** A value that does not change over the whole animation. */
    public Keyframe(T value) {
        this(value, value, 0f, 1f, null);
    }
}
