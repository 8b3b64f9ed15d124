package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class SpinnerDrawable extends DrawableWrapper implements Runnable, AnimationCallback {
    public float rotation = 0;
    public int duration;
    public boolean clockwise;
    public boolean scheduled = false;

    public SpinnerDrawable(Drawable drawable, int duration) {
        this(drawable, duration, true);
    }

    public SpinnerDrawable(Drawable drawable, int duration, boolean clockwise) {
        super(Preconditions.checkNotNull(drawable));
        this.duration = duration;
        this.clockwise = clockwise;
    }

    // degrees advanced per 20 ms frame
    public final float computeStep() {
        return 20.0f / duration * 360;
    }

    public final void scheduleNextFrame() {
        if (!scheduled) {
            scheduled = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + 20);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int count = canvas.save();
        Rect rect = getBounds();
        int w = rect.right - rect.left;
        int h = rect.bottom - rect.top;
        float angle = clockwise ? rotation : 360 - rotation;
        canvas.rotate(angle, rect.left + w / 2, rect.top + h / 2);
        super.draw(canvas);
        canvas.restoreToCount(count);
        scheduleNextFrame();
    }

    @Override
    public void run() {
        scheduled = false;
        rotation += computeStep();
        invalidateSelf();
    }
}
