package unnamed;

/**
 * The preference store under its other name: the same as {@link SpHelper}.
 */
public class SpUtils extends SpHelper {
}
