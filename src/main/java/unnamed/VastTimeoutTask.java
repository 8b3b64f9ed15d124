package unnamed;

/**
 * The timeout of a VAST player, run on its UI thread: the player gives up and closes.
 */
public class VastTimeoutTask implements Runnable {
    public final VastActivityTimerTask task;

    public VastTimeoutTask(VastActivityTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.finish();
    }
}
