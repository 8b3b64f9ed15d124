package unnamed;

/**
 * Hands a success to the observer's function, then finishes it.
 */
public class SuccessTask implements Runnable {
    public final BaseResultObserver observer;
    public final ResultEvent success;

    public SuccessTask(BaseResultObserver observer, ResultEvent success) {
        this.observer = observer;
        this.success = success;
    }

    @Override
    public void run() {
        observer.function.onSuccess(success);
        observer.function.onFinish();
    }
}
