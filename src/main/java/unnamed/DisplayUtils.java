package unnamed;

/**
 * Density helpers under their other name: the same as {@link DensityUtils}.
 */
public class DisplayUtils extends DensityUtils {
}
