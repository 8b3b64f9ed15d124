package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A layer: it holds the animations of its contents and can be hidden. */
public class ToggleOwner {
    public final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();
    public boolean visible = true;

    public void addAnimation(KeyframeAnimation<?, ?> animation) {
        animations.add(animation);
    }

    public static void setVisible(ToggleOwner owner, boolean visible) {
        owner.visible = visible;
    }
}
