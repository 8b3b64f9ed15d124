package unnamed;

import java.util.List;

/** A parsed group: a name and the models of its items. */
public class ShapeGroupModel implements TaskFactory {
    public final String name;
    public final List<TaskFactory> items;

    public ShapeGroupModel(String name, List<TaskFactory> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<TaskFactory> getItems() {
        return items;
    }

    @Override
    public Content create(AnimationOwner animationOwner, ToggleOwner toggleOwner) {
        return new ShapeGroup(animationOwner, toggleOwner, this);
    }
}
