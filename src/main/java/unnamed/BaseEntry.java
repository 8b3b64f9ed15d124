package unnamed;

import java.io.Serializable;

/**
 * A named entry of a VAST ad (a tracker or a companion) with a priority.
 */
public class BaseEntry implements Serializable {
    public static final long serialVersionUID = 0L;
    public final int priority;
    public final String name;

    public BaseEntry(int priority, String name) {
        this.priority = priority;
        this.name = name;
    }

    /** Priority levels. */
    public static final class Level {
        public static final int DEFAULT = 0;
    }
}
