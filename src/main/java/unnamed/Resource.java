package unnamed;

/**
 * A loaded or decoded value.
 */
public interface Resource<Z> {
    Z get();
}
