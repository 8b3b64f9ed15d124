/*
 * Holds keyframes and a progress value: setProgress notifies listeners only when the value
 * changes, and getValue picks the active keyframe, maps progress into it, then applies the
 * keyframe's interpolator and the optional value callback.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list of keyframes into the value at the current progress (0..1 of the composition).
 * Subclasses say how one keyframe's values are blended.
 */
public abstract class KeyframeAnimation<K, A> {

    public interface Listener {
        void onValueChanged();
    }

    public final List<Listener> listeners = new ArrayList<>();
    public final List<? extends Keyframe<K>> keyframes;
    @Nullable
    public ValueCallback<A> valueCallback;
    public float progress;

    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(Listener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // Unchanged progress skips notification, so repeated frames at the same time cost nothing.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    public A getValue() {
        // Requires at least one keyframe; with an empty list this get throws.
        Keyframe<K> keyframe = keyframes.get(0);
        // Keyframes must be sorted by startProgress, and the last one starting at or before
        // progress wins, e.g. starts 0 and 0.5 with progress 0.7 select the second.
        for (int i = 1; i < keyframes.size() && progress >= keyframes.get(i).startProgress; i++) {
            keyframe = keyframes.get(i);
        }
        float span = keyframe.endProgress - keyframe.startProgress;
        // A keyframe of zero or negative length gives 0; otherwise local progress is clamped to
        // 0..1, e.g. start 0.5, end 1 and progress 0.75 give 0.5.
        float local = span <= 0f ? 0f : Math.max(0f, Math.min(1f, (progress - keyframe.startProgress) / span));
        if (keyframe.interpolator != null) {
            local = keyframe.interpolator.getInterpolation(local);
        }
        A value = getKeyframeValue(keyframe, local);
        return valueCallback == null ? value : valueCallback.getValue(value);
    }

    /** The value at the given progress (0..1) within one keyframe. */
    public abstract A getKeyframeValue(Keyframe<K> keyframe, float keyframeProgress);
}
