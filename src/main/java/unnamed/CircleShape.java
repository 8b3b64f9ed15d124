/*
 * An ellipse shape as parsed: its name, animated centre and size, and whether its path runs
 * reversed. The parser leaves name, position and size null when their entries are missing.
 */
package unnamed;

import android.graphics.PointF;

/** A parsed ellipse: its centre and size. */
public class CircleShape {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatablePointValue size;
    public final boolean reversed;

    public CircleShape(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
    }
}
