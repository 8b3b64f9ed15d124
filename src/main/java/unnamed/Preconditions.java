/*
 * Static checks that throw at once on failure; checkNotNull and checkNotEmpty return their
 * argument, so they can wrap a value inline.
 */
package unnamed;

import java.util.Collection;

/**
 * Argument and state checks that fail fast.
 */
public final class Preconditions {
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T extends Collection<?>> T checkNotEmpty(T collection) {
        // A null collection fails here with NullPointerException from isEmpty, not with the
        // IllegalArgumentException.
        if (collection.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        return collection;
    }
}
