package unnamed;

public class LoadRunnable implements Runnable {
    public final LoadTask task;

    public LoadRunnable(LoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.callback.onStart(this.task.request);
        try {
            this.task.load();
        } catch (Throwable e) {
            this.task.callback.onError(ResultEvent.create(false, this.task.key, null, e));
            return;
        }
        this.task.finish();
    }
}
