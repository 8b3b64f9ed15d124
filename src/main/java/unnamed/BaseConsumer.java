/*
 * Each of the four Consumer callbacks passes its arguments unchanged to the matching abstract
 * handle method, so a subclass implements only the handle methods.
 */
package unnamed;

/**
 * A consumer that hands each call to its handle method.
 */
public abstract class BaseConsumer implements Consumer {
    @Override
    public void onNewResult(Object result, boolean isLast) {
        // Nothing is stored between calls, so a result that arrives after a failure or
        // cancellation is still forwarded.
        handleResult(result, isLast);
    }

    @Override
    public void onFailure(Throwable error) {
        handleFailure(error);
    }

    @Override
    public void onCancellation() {
        handleCancellation();
    }

    @Override
    public void onProgressUpdate(float progress) {
        handleProgress(progress);
    }

    public abstract void handleResult(Object result, boolean isLast);

    public abstract void handleFailure(Throwable error);

    public abstract void handleCancellation();

    public abstract void handleProgress(float progress);
}
