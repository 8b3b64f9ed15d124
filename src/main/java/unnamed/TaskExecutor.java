/*
 * Singleton Executor that does not run tasks itself but posts each one to the shared TaskScheduler
 * instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        TaskScheduler.getInstance().post(runnable);
    }
}
