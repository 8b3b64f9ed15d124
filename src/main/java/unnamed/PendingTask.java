package unnamed;

/**
 * A task and its outcome.
 */
public interface PendingTask<T> {
    boolean isCancelled();

    boolean isFaulted();

    T getResult();
}
