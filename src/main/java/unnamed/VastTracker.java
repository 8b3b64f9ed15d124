package unnamed;

import java.io.Serializable;

/**
 * A tracker kept in {@link VastVideoConfig#trackers}.
 */
public class VastTracker implements Serializable {
}
