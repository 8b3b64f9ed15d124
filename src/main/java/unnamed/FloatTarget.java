package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A drawable driven by its own animator and by one float value that properties can set.
 * Subclasses make the animator and draw themselves in drawOverlay.
 */
public abstract class FloatTarget extends Drawable implements Drawable.Callback {
    public float value;
    public ValueAnimator animator;

    public abstract int getColor();

    public abstract void setColor(int color);

    /** The animator to run on start; may be null. */
    public abstract ValueAnimator getAnimator();

    public abstract void drawOverlay(Canvas canvas);

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        drawOverlay(canvas);
    }

    public boolean isRunning() {
        return AnimatorUtils.isRunning(animator);
    }

    public void start() {
        if (AnimatorUtils.isStarted(animator)) {
            return;
        }
        animator = getAnimator();
        AnimatorUtils.startIfNotStarted(animator);
        invalidateSelf();
    }

    public void stop() {
        if (AnimatorUtils.isStarted(animator)) {
            animator.end();
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }
}
