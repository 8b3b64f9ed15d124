package unnamed;

/**
 * Hands an error to the observer's function, then finishes it.
 */
public class ErrorTask implements Runnable {
    public final BaseResultObserver observer;
    public final ResultEvent error;

    public ErrorTask(BaseResultObserver observer, ResultEvent error) {
        this.observer = observer;
        this.error = error;
    }

    @Override
    public void run() {
        observer.function.onError(error);
        observer.function.onFinish();
    }
}
