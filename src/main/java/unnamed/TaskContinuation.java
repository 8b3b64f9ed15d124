package unnamed;

/**
 * Runs when a task completes and returns the next result.
 */
public interface TaskContinuation<T, R> {
    R onComplete(PendingTask<T> task) throws Exception;
}
