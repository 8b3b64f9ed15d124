package unnamed;

import android.graphics.PointF;

/** A parsed ellipse: its centre and size. */
public class ShapeModel {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatablePointValue size;
    public final boolean hidden;

    public ShapeModel(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
    }
}
