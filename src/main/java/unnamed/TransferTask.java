package unnamed;

/**
 * A transfer with its tag and the two sinks its progress goes to (either may be unset).
 */
public class TransferTask {
    public Object tag;
    public ProgressCallback progressCallback;
    public ProgressListener progressListener;

    public Object getTag() {
        return tag;
    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    /** Gets progress by the task's tag. */
    public interface ProgressCallback {
        void onProgress(Object tag, long progress, long total, int chunk);
    }

    /** Gets progress with the task itself. */
    public interface ProgressListener {
        void onProgress(TransferTask task, long progress, long total, int chunk);
    }
}
