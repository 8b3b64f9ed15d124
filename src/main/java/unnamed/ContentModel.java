package unnamed;

import android.support.annotation.Nullable;

/**
 * Builds a content for the drawable, on its layer. May return null.
 */
public interface ContentModel {

    @Nullable
    Content create(AnimationOwner animationOwner, BaseLayer layer);
}
