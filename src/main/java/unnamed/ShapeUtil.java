/*
 * Static helpers: copy an outline into an android Path through Lottie's MiscUtils, and clamp an
 * int, e.g. clamp(12, 0, 10) is 10.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.MiscUtils;

public class ShapeUtil {

    /** Replaces the path's contents with the outline. */
    public static void toPath(ShapeData shapeData, Path path) {
        MiscUtils.getPathFromData(shapeData, path);
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
