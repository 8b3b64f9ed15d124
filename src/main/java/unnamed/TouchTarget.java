package unnamed;

/**
 * The target a {@link TouchHandler} reports touches to.
 */
public class TouchTarget {
}
