package unnamed;

/**
 * A task and the listener of its result.
 */
public class TaskInfo {
    public TaskListener listener;
}
