package unnamed;

/**
 * A request that loads a resource for a target.
 */
public interface Request {
    void begin();

    void clear();

    void pause();

    void restartIfNeeded();

    boolean isRunning();

    boolean isComplete();

    boolean isResourceSet();

    boolean isCancelled();

    boolean isFailed();

    boolean isEquivalentTo(Request other);
}
