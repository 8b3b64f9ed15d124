/*
 * When run, passes the observer's source to its function's onStart; SuccessTask follows the same
 * pattern for onSuccess and onFinish.
 */
package unnamed;

/**
 * Starts the observer's function on its request.
 */
public class SubscribeTask implements Runnable {
    public final BaseResultObserver observer;
    public final ResultConsumer consumer;

    public SubscribeTask(BaseResultObserver observer, ResultConsumer consumer) {
        this.observer = observer;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        observer.function.onStart(observer.source);
    }
}
