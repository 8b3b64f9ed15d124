package unnamed;

/**
 * The ad slots of the "douyin" channel: the ad-unit config serves one set of ids, the common one.
 */
public class DouyinAdUnit extends CommonAdUnit {
}
