/*
 * Model of a shape group. When asked for content, it builds a ShapeGroup for the given layer from
 * itself.
 */
package unnamed;

import java.util.List;

/** A parsed group: a name and the models of its items. */
public class ShapeGroupModel implements ContentModel {
    public final String name;
    public final List<ContentModel> items;

    public ShapeGroupModel(String name, List<ContentModel> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<ContentModel> getItems() {
        return items;
    }

    @Override
    public Content create(AnimationOwner animationOwner, BaseLayer layer) {
        // Makes a new ShapeGroup on each call, so each layer gets its own content.
        return new ShapeGroup(animationOwner, layer, this);
    }
}
