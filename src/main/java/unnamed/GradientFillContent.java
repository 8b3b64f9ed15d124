/*
 * Draws a stroke whose paint uses a linear or radial gradient shader driven by three animations:
 * color stops, start point and end point. The constructor subscribes this object to each animation
 * and registers each one on the layer, so all three advance with the layer. On each draw the
 * current bounds are computed and a shader for the gradient type is fetched from its cache or
 * built and cached. The shader is set on the inherited paint, and the base stroke drawing then
 * renders with it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.util.LongSparseArray;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;

/**
 * 渐变填充动画
 */
public class GradientFillContent extends BaseStrokeContent {
    /**
     * Shader caches, one per gradient type, keyed by getCacheKey, so frames at the same quantised
     * progress reuse one shader.
     */
    public final LongSparseArray<LinearGradient> linearCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialCache = new LongSparseArray<>();
    public final RectF bounds = new RectF();
    public final String name;
    public final GradientType gradientType;
    public final int cacheSteps;

    //颜色渐变
    public final ValueAnimator<GradientColor, GradientColor> colorStops;
    //起始点
    public final ValueAnimator<PointF, PointF> startPoint;
    //终止点
    public final ValueAnimator<PointF, PointF> endPoint;

    public GradientFillContent(final AnimationOwner owner, BaseLayer layer, GradientStroke fill) {
        super(owner, layer, fill.getCapType().toPaintCap(), fill.getJoinType().toPaintJoin(), fill.getMiterLimit(),
                fill.getOpacity(), fill.getWidth(), fill.getLineDashPattern(), fill.getDashOffset());
        name = fill.getName();
        gradientType = fill.getGradientType();
        // Number of progress buckets for the cache key: composition duration divided by 32,
        // truncated, so a duration of 3200 gives 100 buckets.
        cacheSteps = (int) (owner.getComposition().getDuration() / 32.0F);
        colorStops = fill.getGradientColor().createAnimation();
        colorStops.addUpdateListener(this);
        layer.addAnimation(colorStops);
        startPoint = fill.getStartPoint().createAnimation();
        startPoint.addUpdateListener(this);
        layer.addAnimation(startPoint);
        endPoint = fill.getEndPoint().createAnimation();
        endPoint.addUpdateListener(this);
        layer.addAnimation(endPoint);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Bounds are computed first because the gradient coordinates are offsets from the center
        // of the bounds.
        getBounds(bounds, parentMatrix);
        Shader shader;
        if (gradientType == GradientType.Linear) {
            shader = createLinearGradient();
        } else {
            shader = createRadialGradient();
        }
        paint.setShader(shader);
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    public final LinearGradient createLinearGradient() {
        int gradientHash = getCacheKey();
        LinearGradient gradient = linearCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = this.startPoint.getValue();
        PointF endPoint = this.endPoint.getValue();
        GradientColor gradientColor = colorStops.getValue();
        int[] colors = gradientColor.getColors();
        float[] positions = gradientColor.getPositions();
        RectF rect = this.bounds;
        // Start and end points are offsets from the center of the bounds, truncated to whole
        // pixels: bounds left 0, width 100 and start x -20 give x0 = 30.
        int x0 = (int) (rect.left + rect.width() / 2f + startPoint.x);
        int y0 = (int) (rect.top + rect.height() / 2f + startPoint.y);
        int x1 = (int) (rect.left + rect.width() / 2f + endPoint.x);
        int y1 = (int) (rect.top + rect.height() / 2f + endPoint.y);
        gradient = new LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP);

        linearCache.put(gradientHash, gradient);
        return gradient;
    }

    public final RadialGradient createRadialGradient() {
        int gradientHash = getCacheKey();
        RadialGradient gradient = radialCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = this.startPoint.getValue();
        PointF endPoint = this.endPoint.getValue();
        GradientColor gradientColor = colorStops.getValue();
        int[] colors = gradientColor.getColors();
        float[] positions = gradientColor.getPositions();
        RectF rect = this.bounds;
        // width() returns a float, so dividing by 2 is float division, the same as the 2f in the
        // linear case.
        int x0 = (int) (rect.left + rect.width() / 2  + startPoint.x);
        int y0 = (int) (rect.top + rect.height() / 2  + startPoint.y);
        int x1 = (int) (rect.left + rect.width() / 2 + endPoint.x);
        int y1 = (int) (rect.top + rect.height() / 2  + endPoint.y);
        // The radius is the start-to-end distance: from (30, 50) to (60, 90) it is hypot(30, 40) =
        // 50.
        float radius = (float) Math.hypot(x1 - x0, y1 - y0);
        gradient = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);

        radialCache.put(gradientHash, gradient);
        return gradient;
    }

    /**
     * Each progress is scaled to cacheSteps and rounded, and starting from 17 each nonzero value
     * multiplies the hash by 31 times itself. Zeros are skipped so they don't zero the whole key.
     * With 100 steps, start progress 0.5 and the others 0, the key is 17 * 31 * 50 = 26350.
     * Products wrap on int overflow, and the int key widens to long for the sparse arrays.
     */
    public final int getCacheKey() {//缓存key是根据动画的起始点、及变化值、结束点的变化值得出的一个标识
        int startPointProgress = Math.round(startPoint.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPoint.getProgress() * cacheSteps);
        int colorProgress = Math.round(colorStops.getProgress() * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }
}
