package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A layer: it holds the animations of its contents and can be hidden. */
public class BaseLayer {
    public final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();
    public boolean visible = true;

    public void addAnimation(KeyframeAnimation<?, ?> animation) {
        animations.add(animation);
    }

    public static void setVisible(BaseLayer layer, boolean visible) {
        layer.visible = visible;
    }
}
