package unnamed;

/**
 * A load that failed, optionally with its cause.
 */
public class LoadError extends Exception {
    public LoadError() {
    }

    public LoadError(Throwable cause) {
        super(cause);
    }
}
