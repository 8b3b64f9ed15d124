package unnamed;

/**
 * The view-binding lookups under their other name: the same as {@link ViewFinder}.
 */
public class BindingUtils extends ViewFinder {
}
