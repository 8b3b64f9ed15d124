package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Observes one request's result and hands it to its {@link ResultFunction} on the main thread.
 */
public abstract class BaseResultObserver<T> {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final ResultSource<T, ? extends ResultSource> source;
    public ResultFunction<T> function;

    public BaseResultObserver(ResultSource<T, ? extends ResultSource> source) {
        this.source = source;
    }

    public abstract void subscribe(ResultConsumer<T> consumer, ResultFunction<T> function);

    public abstract void onError(ResultEvent<T> error);

    public abstract void onSuccess(ResultEvent<T> success);

    public void post(Runnable task) {
        MAIN.post(task);
    }
}
