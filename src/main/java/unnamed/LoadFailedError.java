package unnamed;

/**
 * A LoadError subtype whose optional cause goes to LoadError's constructor.
 */
public class LoadFailedError extends LoadError {
    public LoadFailedError() {
    }

    public LoadFailedError(Throwable cause) {
        super(cause);
    }

}
