/*
 * Forwards drawing, bounds, alpha, color filter and opacity to one wrapped drawable, so the
 * wrapper looks and composites exactly like it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws another one within its own bounds.
 */
public class DrawableWrapper extends Drawable {
    public final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Keeps the inner drawable's bounds equal to the wrapper's; without this it would draw at
        // its own, possibly empty, bounds.
        drawable.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The wrapper reports the inner drawable's opacity, so compositing treats the two the
        // same.
        return drawable.getOpacity();
    }
}
