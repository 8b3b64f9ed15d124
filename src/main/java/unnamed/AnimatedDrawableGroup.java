package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class AnimatedDrawableGroup extends FloatTarget {
    public FloatTarget[] children;
    public int color;

    public abstract FloatTarget[] createChildren();

    public AnimatedDrawableGroup() {
        this.children = createChildren();
        bindChildCallbacks();
        addChildren(this.children);
    }

    @Override
    public int getColor() {
        return this.color;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).setColor(color);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawChildren(canvas);
    }

    public void addChildren(FloatTarget... drawables) {

    }

    public FloatTarget getChild(int index) {
        if (this.children == null) {
            return null;
        }
        return this.children[index];
    }

    @Override
    public boolean isRunning() {
        return AnimatorUtils.anyRunning(this.children) || super.isRunning();
    }

    @Override
    public ValueAnimator getAnimator() {
        return null;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        for (FloatTarget drawable : this.children) {
            drawable.setBounds(bounds);
        }
    }

    public int getChildCount() {
        return this.children == null ? 0 : this.children.length;
    }

    public final void bindChildCallbacks() {
        if (this.children != null) {
            for (FloatTarget drawable : this.children) {
                drawable.setCallback(this);
            }
        }
    }

    @Override
    public void start() {
        super.start();
        AnimatorUtils.startAll(this.children);
    }

    @Override
    public void stop() {
        super.stop();
        AnimatorUtils.stopAll(this.children);
    }

    public void drawChildren(Canvas canvas) {
        if (this.children != null) {
            for (FloatTarget drawable : this.children) {
                int restoreCount = canvas.save();
                drawable.draw(canvas);
                canvas.restoreToCount(restoreCount);
            }
        }
    }

    @Override
    public void drawOverlay(Canvas canvas) {
    }
}
