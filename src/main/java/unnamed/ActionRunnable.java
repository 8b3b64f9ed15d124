/*
 * Wraps an Action so that a thread or executor can run it; each run calls execute once.
 */
package unnamed;

public class ActionRunnable implements Runnable {
    public final Action task;

    public ActionRunnable(Action task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }
}
