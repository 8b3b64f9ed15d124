package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation extends ValueAnimator {

    public final ShapeData interpolatedValue = new ShapeData();
    public final Path path = new Path();

    public PathKeyframeAnimation(List<? extends Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    /**
     * Interpolate between the keyframe's start and end values and return the calculated path.
     */
    public Path getPath(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData startShapeData = keyframe.startValue;
        ShapeData endShapeData = keyframe.endValue;

        interpolatedValue.interpolate(startShapeData, endShapeData, keyframeProgress);
        ShapeUtil.toPath(interpolatedValue, path);
        return path;
    }

    @Override
    public Object getKeyframeValue(Keyframe keyframe, float keyframeProgress) {
        return this.getPath(keyframe, keyframeProgress);
    }
}
