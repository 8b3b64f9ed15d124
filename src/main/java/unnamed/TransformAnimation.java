/*
 * Turns the parts of a TransformModel into keyframe animations and combines their current values
 * into one matrix and an opacity. The constructor builds the animations once. addAnimationsToLayer
 * and addListener attach them to a layer and to update listeners. getMatrix is read each time a
 * value is needed.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The running animations of a {@link TransformModel}, read as a matrix and an opacity. */
public class TransformAnimation {
    /**
     * One matrix is reused. Each getMatrix call overwrites it, so callers must not keep it across
     * calls.
     */
    public final Matrix matrix = new Matrix();
    @Nullable
    public final KeyframeAnimation<PointF, PointF> anchorPoint;
    @Nullable
    public final KeyframeAnimation<PointF, PointF> position;
    @Nullable
    public final KeyframeAnimation<PointF, PointF> scale;
    @Nullable
    public final KeyframeAnimation<Float, Float> rotation;
    /** 100 when the model has none. */
    public final KeyframeAnimation<Integer, Integer> opacity;
    public final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public TransformAnimation(TransformModel model) {
        anchorPoint = model.anchorPoint == null ? null : model.anchorPoint.createAnimation();
        position = model.position == null ? null : model.position.createAnimation();
        scale = model.scale == null ? null : model.scale.createAnimation();
        rotation = model.rotation == null ? null : model.rotation.createAnimation();
        // Opacity always exists: a model without one gets a single keyframe of 100, so the layer
        // stays fully opaque.
        opacity = (model.opacity != null ? model.opacity
                : new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(100)))).createAnimation();
        // Only the parts that exist are collected, in this order. The layer and listener methods
        // go through this list and skip the missing parts.
        for (KeyframeAnimation<?, ?> animation : new KeyframeAnimation<?, ?>[]{anchorPoint, position, scale, rotation, opacity}) {
            if (animation != null) {
                animations.add(animation);
            }
        }
    }

    public void addAnimationsToLayer(BaseLayer layer) {
        for (KeyframeAnimation<?, ?> animation : animations) {
            layer.addAnimation(animation);
        }
    }

    public void addListener(KeyframeAnimation.Listener listener) {
        for (KeyframeAnimation<?, ?> animation : animations) {
            animation.addUpdateListener(listener);
        }
    }

    public KeyframeAnimation<Integer, Integer> getOpacity() {
        return opacity;
    }

    /** Moves to the position, rotates, scales, then moves the anchor point to the origin. */
    public Matrix getMatrix() {
        // Resetting first keeps the previous frame's values out of the result.
        matrix.reset();
        // The pre-operations run backwards on a point. Anchor (10,10), scale (2,2), position
        // (50,50): point (20,10) becomes (10,0), then (20,0), then (70,50).
        if (position != null) {
            PointF p = position.getValue();
            matrix.preTranslate(p.x, p.y);
        }
        if (rotation != null) {
            matrix.preRotate(rotation.getValue());
        }
        if (scale != null) {
            PointF s = scale.getValue();
            matrix.preScale(s.x, s.y);
        }
        if (anchorPoint != null) {
            PointF a = anchorPoint.getValue();
            matrix.preTranslate(-a.x, -a.y);
        }
        return matrix;
    }

    /** Properties are the served library's transform keys (LottieProperty.TRANSFORM_*). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void applyValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Properties are compared by identity. Scale and any other key fall through to null, so
        // they change nothing.
        KeyframeAnimation target = property == LottieProperty.TRANSFORM_OPACITY ? opacity
                : property == LottieProperty.TRANSFORM_POSITION ? position
                : property == LottieProperty.TRANSFORM_ANCHOR_POINT ? anchorPoint
                : property == LottieProperty.TRANSFORM_ROTATION ? rotation : null;
        if (target != null) {
            // A null callback clears any earlier one on that animation.
            target.valueCallback = callback;
        }
    }
}
