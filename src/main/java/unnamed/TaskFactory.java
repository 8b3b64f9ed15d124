package unnamed;

import android.support.annotation.Nullable;

/**
 * Builds a task from the two owners. May return null.
 */
public interface TaskFactory {

    @Nullable
    Task create(AnimationOwner animationOwner, ToggleOwner toggleOwner);
}
