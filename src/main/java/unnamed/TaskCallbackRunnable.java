/*
 * Delivers the owner's current position to a task callback when the runnable is executed.
 */
package unnamed;

public class TaskCallbackRunnable implements Runnable {
  public final ClientPositioningSource owner;
  public final ClientPositioningSource.TaskCallback callback;

  public TaskCallbackRunnable(ClientPositioningSource owner, ClientPositioningSource.TaskCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override public void run() {
    // The position is read when run executes, not when this runnable is constructed.
    callback.onResult(ClientPositioningSource.getPosition(owner));
  }
}
