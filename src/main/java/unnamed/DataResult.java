package unnamed;

/**
 * The outcome of a finished lookup: a result, a failure or a cancellation.
 */
public class DataResult<T> {
    public final T result;
    public final Exception error;
    public final boolean cancelled;

    public DataResult(T result, Exception error, boolean cancelled) {
        this.result = result;
        this.error = error;
        this.cancelled = cancelled;
    }

    public T getResult() {
        return result;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isFailed() {
        return error != null;
    }

    public Exception getFailureCause() {
        return error;
    }

    /**
     * The result of the continuation run on this outcome; a continuation that throws gives a
     * failed result.
     */
    public <R> DataResult<R> continueWith(Continuation<T, R> continuation) {
        try {
            return continuation.then(this);
        } catch (Exception e) {
            return new DataResult<>(null, e, false);
        }
    }

    /**
     * Runs after a result is known and gives the next one.
     */
    public interface Continuation<T, R> {
        DataResult<R> then(DataResult<T> result) throws Exception;
    }
}
