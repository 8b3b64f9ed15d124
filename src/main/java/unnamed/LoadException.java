package unnamed;

import java.util.List;

/**
 * A failed load, with the failures of each path that was tried.
 */
public class LoadException extends Exception {
    public final List<Throwable> causes;

    public LoadException(String message, List<Throwable> causes) {
        super(message);
        this.causes = causes;
    }
}
