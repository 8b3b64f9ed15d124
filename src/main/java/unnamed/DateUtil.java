package unnamed;

/**
 * Day helpers under their other name: the same as {@link TimeUtils}.
 */
public class DateUtil extends TimeUtils {
}
