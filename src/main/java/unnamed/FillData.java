/*
 * Holds the values of one parsed fill, fixed at construction. create() turns the model into
 * drawing content by passing this object, with the given owner and layer, to a new FillContent.
 */
package unnamed;

import android.graphics.Path;

/** A parsed solid fill: colour, opacity in percent and fill rule. */
public class FillData implements ContentModel {
    public final String name;
    public final Path.FillType fillType;
    public final ColorValue color;
    public final IntegerKeyframeAnimation opacity;

    public FillData(String name, Path.FillType fillType, ColorValue color, IntegerKeyframeAnimation opacity) {
        this.name = name;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
    }

    public String getName() {
        return name;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public ColorValue getColor() {
        return color;
    }

    public IntegerKeyframeAnimation getOpacity() {
        return opacity;
    }

    /**
     * Each call builds a new FillContent, so several layers built from the same model get separate
     * content objects that share this data.
     */
    @Override
    public Content create(AnimationOwner animationOwner, BaseLayer layer) {
        return new FillContent(animationOwner, layer, this);
    }
}
