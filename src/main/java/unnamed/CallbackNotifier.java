/*
 * Runnable that passes a task's result message to the listener attached to that task.
 */
package unnamed;

public final class CallbackNotifier implements Runnable {
    public final TaskRunner.Worker worker;
    public final TaskInfo task;
    public final int code;
    public final String message;

    public CallbackNotifier(TaskRunner.Worker worker, TaskInfo task, int code, String message) {
        this.worker = worker;
        this.task = task;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        TaskInfo task = this.task;
        TaskListener listener = task.listener;
        // The listener is looked up when run executes, so one attached after this notifier was
        // built is still called; with none set, the message is dropped.
        if (listener != null) {
            listener.onResult(task, this.message);
        }

    }
}
