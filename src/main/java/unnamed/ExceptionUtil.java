package unnamed;

/**
 * Rethrows a checked exception as an unchecked one.
 */
public final class ExceptionUtil {
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }
}
