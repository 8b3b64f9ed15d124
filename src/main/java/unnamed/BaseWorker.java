package unnamed;

/**
 * A repeating job of the app-log engine: it runs check() until that reports success, retrying at
 * the given intervals.
 */
public abstract class BaseWorker {
    public final WorkerEngine engine;
    /** Set once check() has succeeded; a finished worker is not run again. */
    public boolean finished;

    public BaseWorker(WorkerEngine engine) {
        this.engine = engine;
    }

    public abstract long[] getIntervals();

    public abstract long getIntervalMs();

    public abstract String getName();

    public abstract boolean isSupported();

    public abstract boolean check();
}
