package unnamed;

import android.support.annotation.Nullable;

/**
 * Builds a content from the two owners. May return null.
 */
public interface ContentModel {

    @Nullable
    Content create(AnimationOwner animationOwner, ToggleOwner toggleOwner);
}
