package unnamed;

import android.graphics.PointF;

public class ContentShape implements ContentModel {
    public final String name;
    public final boolean hidden;

    public final AnimatableValue<PointF, PointF> position;

    public final FloatAnimatableValue rotation;

    public ContentShape(String name, AnimatableValue<PointF, PointF> position, FloatAnimatableValue rotation, boolean hidden) {
        this.name = name;
        this.position = position;
        this.rotation = rotation;
        this.hidden = hidden;
    }

    @Override
    public Content create(AnimationOwner animationOwner, BaseLayer layer) {
        return new ShapeContent(animationOwner, layer, this);
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public FloatAnimatableValue getRotation() {
        return rotation;
    }

    public boolean isHidden() {
        return hidden;
    }
}
