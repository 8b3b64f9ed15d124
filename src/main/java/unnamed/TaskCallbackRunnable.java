package unnamed;

public class TaskCallbackRunnable implements Runnable {
  public final CallbackHolder owner;
  public final CallbackHolder.TaskCallback callback;

  public TaskCallbackRunnable(CallbackHolder owner, CallbackHolder.TaskCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  /**
   * Hands the owner's result to the callback on whichever thread runs this.
   */
  @Override public void run() {
    callback.onResult(CallbackHolder.getPosition(owner));
  }
}
