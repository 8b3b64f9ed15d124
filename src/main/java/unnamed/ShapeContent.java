/*
 * Turns a ContentShape's position and rotation into keyframe animations and registers both with
 * the layer, which then drives their progress.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** The running position and rotation of a {@link ContentShape}, on its layer. */
public class ShapeContent implements Content {
    public final String name;
    public final KeyframeAnimation<PointF, PointF> position;
    public final KeyframeAnimation<Float, Float> rotation;

    public ShapeContent(AnimationOwner owner, BaseLayer layer, ContentShape shape) {
        name = shape.getName();
        position = shape.getPosition().createAnimation();
        rotation = shape.getRotation().createAnimation();
        layer.addAnimation(position);
        layer.addAnimation(rotation);
    }

    /**
     * Left empty because this content takes nothing from the contents around it.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
