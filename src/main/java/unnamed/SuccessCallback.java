package unnamed;

/**
 * Completes the listener with whether the task finished without being
 * cancelled or faulted and with a true result.
 */
public class SuccessCallback implements TaskContinuation<Boolean, Void> {
    public final TaskRunner task;
    public final ResultSource listener;

    public SuccessCallback(TaskRunner task, ResultSource listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public Void onComplete(PendingTask<Boolean> task) throws Exception {
        // Short-circuiting means getResult runs only for a task that is neither cancelled nor
        // faulted, and a null result would throw on unboxing.
        Boolean hasSucceeded = !task.isCancelled()
                && !task.isFaulted()
                && task.getResult();
        this.listener.setResult(hasSucceeded);
        return null;
    }
}
