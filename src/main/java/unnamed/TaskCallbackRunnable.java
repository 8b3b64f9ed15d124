package unnamed;

public class TaskCallbackRunnable implements Runnable {
  public final TaskHolder owner;
  public final CallbackHolder.TaskCallback callback;

  public TaskCallbackRunnable(TaskHolder owner, CallbackHolder.TaskCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  /**
   * Hands the owner's result to the callback on whichever thread runs this.
   */
  @Override public void run() {
    callback.onResult(TaskHolder.getResult(owner));
  }
}
