package unnamed;

/**
 * The ad slots in review mode ("shenhe"): the ad-unit config serves one set of ids, the common one.
 */
public class ShenheAdUnit extends CommonAdUnit {
}
