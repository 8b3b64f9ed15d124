package unnamed;

/**
 * One load of a request: {@link LoadRunnable} starts the callback, runs {@link #load()} and, when
 * it succeeds, {@link #finish()}.
 */
public abstract class LoadTask<T> {
    public final ResultSource<T, ? extends ResultSource> request;
    public final ResultFunction<T> callback;
    public Object key;

    public LoadTask(ResultSource<T, ? extends ResultSource> request, ResultFunction<T> callback) {
        this.request = request;
        this.callback = callback;
    }

    public abstract void load() throws Throwable;

    public abstract void finish();
}
