package unnamed;

/**
 * The stream's retry: loads again unless an adapter is held or a load runs.
 */
public class RetryTask implements Runnable {
    public final RetryAdLoader loader;

    public RetryTask(RetryAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        RetryAdLoader.setRetryScheduled(loader, false);
        RetryAdLoader.callLoadIfNeeded(loader);
    }
}
