package unnamed;

/**
 * Gets the result message of a task.
 */
public interface TaskListener {
    void onResult(TaskInfo task, String message);
}
