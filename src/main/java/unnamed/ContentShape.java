package unnamed;

import android.graphics.PointF;

public class ContentShape implements TaskFactory {
    public final String name;
    public final boolean hidden;

    public final AnimatablePosition<PointF, PointF> position;

    public final AnimatableFloat rotation;

    public ContentShape(String name, AnimatablePosition<PointF, PointF> position, AnimatableFloat rotation, boolean hidden) {
        this.name = name;
        this.position = position;
        this.rotation = rotation;
        this.hidden = hidden;
    }

    @Override
    public Content create(AnimationOwner animationOwner, ToggleOwner toggleOwner) {
        return new ShapeContent(animationOwner, toggleOwner, this);
    }

    public String getName() {
        return name;
    }

    public AnimatablePosition<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableFloat getRotation() {
        return rotation;
    }

    public boolean isHidden() {
        return hidden;
    }
}
