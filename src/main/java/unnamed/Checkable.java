package unnamed;

/**
 * Single-method contract for objects that report through isValid() whether they are valid.
 */
public interface Checkable {
    boolean isValid();
}
