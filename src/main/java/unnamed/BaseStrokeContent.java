/*
 * Strokes the merged paths with one Paint whose cap, join and miter are fixed at construction.
 * Every animation is registered with the layer and with this object, so any value change calls
 * owner.invalidateSelf(). setContents must run before draw or getBounds, because buildPath merges
 * only the PathContent entries it collected into the shared path, which is rebuilt on each call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the paths of the contents listed after it, with an animated width, opacity (percent)
 * and dash pattern. Subclasses set the paint's colour or shader.
 */
public abstract class BaseStrokeContent implements DrawingContent, KeyframeAnimation.Listener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final List<PathContent> pathContents = new ArrayList<>();
    public final AnimationOwner owner;
    public final KeyframeAnimation<Integer, Integer> opacity;
    public final KeyframeAnimation<Float, Float> width;
    public final List<KeyframeAnimation<Float, Float>> dashPattern = new ArrayList<>();
    @Nullable
    public final KeyframeAnimation<Float, Float> dashOffset;

    public BaseStrokeContent(AnimationOwner owner, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                             IntegerKeyframeAnimation opacity, FloatAnimatableValue width,
                             List<FloatAnimatableValue> dashPattern, @Nullable FloatAnimatableValue dashOffset) {
        this.owner = owner;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        this.opacity = listen(layer, opacity.createAnimation());
        this.width = listen(layer, width.createAnimation());
        for (FloatAnimatableValue dash : dashPattern) {
            this.dashPattern.add(listen(layer, dash.createAnimation()));
        }
        this.dashOffset = dashOffset == null ? null : listen(layer, dashOffset.createAnimation());
    }

    /**
     * Each animation reports changes to onValueChanged and is added to the layer's list; the same
     * instance is returned so it can be stored in a field.
     */
    private <T extends KeyframeAnimation<?, ?>> T listen(BaseLayer layer, T animation) {
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
        return animation;
    }

    @Override
    public void onValueChanged() {
        owner.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (Content content : contentsAfter) {
            if (content instanceof PathContent) {
                pathContents.add((PathContent) content);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Opacity is a percent: parentAlpha 255 with opacity 50 gives 255/255 * 0.5 * 255 = 127.5,
        // truncated to 127; the clamp keeps values from outside 0 to 100 within 0 to 255.
        paint.setAlpha(ShapeUtil.clamp((int) (parentAlpha / 255f * opacity.getValue() / 100f * 255f), 0, 255));
        // mapRadius(1f) is the parent matrix's scale for a unit length, so width 2 under a 3x
        // scale strokes 6 pixels.
        paint.setStrokeWidth(width.getValue() * parentMatrix.mapRadius(1f));
        if (dashPattern.isEmpty()) {
            paint.setPathEffect(null);
        } else {
            // DashPathEffect needs an even number of intervals, so an odd pattern a,b,c is doubled
            // to a,b,c,a,b,c.
            float[] intervals = new float[dashPattern.size() % 2 == 0 ? dashPattern.size() : dashPattern.size() * 2];
            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = Math.max(0.1f, dashPattern.get(i % dashPattern.size()).getValue() * parentMatrix.mapRadius(1f));
            }
            paint.setPathEffect(new DashPathEffect(intervals, dashOffset == null ? 0f : dashOffset.getValue()));
        }
        buildPath(parentMatrix);
        canvas.drawPath(path, paint);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        buildPath(parentMatrix);
        path.computeBounds(outBounds, false);
        // The bounds grow by half the width plus one on every side: a box from 0 to 10 with width
        // 4 becomes -3 to 13.
        float half = width.getValue() / 2f;
        outBounds.set(outBounds.left - half - 1f, outBounds.top - half - 1f, outBounds.right + half + 1f, outBounds.bottom + half + 1f);
    }

    private void buildPath(Matrix parentMatrix) {
        // Reset first, or the paths from earlier calls would pile up in the shared path.
        path.reset();
        for (PathContent content : pathContents) {
            path.addPath(content.getPath(), parentMatrix);
        }
    }
}
