package unnamed;

import java.io.Serializable;

/**
 * The companion ad of a VAST video.
 */
public class CompanionAd implements Serializable {
}
