package unnamed;

import android.graphics.Path;

/** Content that gives a path for fills and strokes to draw. */
public interface PathContent extends Content {
    Path getPath();
}
