package unnamed;

/**
 * Delivers a progress update to the progress callback and the
 * progress listener of a transfer task, where they are set.
 */

public class ProgressRunnable implements Runnable {

    public final TransferDispatcher.CallbackExecutor listener;
    public final TransferTask task;
    public final long progress;
    public final long total;
    public final int chunk;

    public ProgressRunnable(TransferDispatcher.CallbackExecutor executor, TransferTask transferTask, long progress, long total, int chunk) {
        listener = executor;
        task = transferTask;
        this.progress = progress;
        this.total = total;
        this.chunk = chunk;
    }

    /**
     * Each sink is checked on its own, so either may be absent. The callback receives the task's
     * tag, while the listener receives the task itself.
     */
    @Override
    public void run() {
        if (task.getProgressCallback() != null) {
            task.getProgressCallback().onProgress(task.getTag(), progress, total, chunk);
        }
        if (task.getProgressListener() != null) {
            task.getProgressListener().onProgress(task, progress, total, chunk);
        }
    }
}
