package unnamed;

/**
 * Thrown when an {@link Executable} fails.
 */
public class TaskExecutionException extends Exception {
}
