/*
 * Point animator whose x and y come from two separate float animators rather than from keyframes
 * of its own. setProgress drives both child animators to the same progress, copies their values
 * into one shared PointF and notifies the listeners. getValue and getKeyframeValue both return
 * that same PointF instance, so callers holding it see it change after later progress updates.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

public class SplitPointValue extends ValueAnimator<PointF, PointF> {
    public final PointF point = new PointF();
    public final ValueAnimator<Float, Float> xValue;
    public final ValueAnimator<Float, Float> yValue;

    public SplitPointValue(ValueAnimator<Float, Float> xValue, ValueAnimator<Float, Float> yValue) {
        // Its own keyframe list is empty. setProgress runs only after xValue and yValue are
        // assigned, because it reads both, and it fills point from the start.
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xValue = xValue;
        this.yValue = yValue;
        setProgress(getProgress());
    }

    @Override
    public PointF getKeyframeValue(Keyframe<PointF> keyframe, float progress) {
        return getPointValue(keyframe, progress);
    }

    @Override
    public void setProgress(float progress) {
        this.xValue.setProgress(progress);
        this.yValue.setProgress(progress);
        this.point.set(this.xValue.getValue(), this.yValue.getValue());

        for(int i = 0; i < this.listeners.size(); ++i) {
            this.listeners.get(i).onValueChanged();
        }

    }

    /**
     * The keyframe and progress arguments are ignored, and the cached point is returned.
     */
    public PointF getPointValue(Keyframe<PointF> keyframe, float progress) {
        return this.point;
    }

    @Override
    public PointF getValue() {
        return this.getPoint();
    }

    public PointF getPoint() {
        return this.getPointValue(null, 0.0F);
    }
}
