package unnamed;

import java.io.Serializable;

/**
 * A creative resource of a VAST ad, per orientation in {@link VastVideoConfig}.
 */
public class VastResource implements Serializable {
}
