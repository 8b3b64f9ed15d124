/*
 * Class with no members; it declares no fields or methods.
 */
package unnamed;

public class PlaceholderHelper {
}
