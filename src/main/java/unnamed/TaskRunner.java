package unnamed;

/**
 * Runs tasks on its workers.
 */
public class TaskRunner {
    /** A worker of the runner. */
    public static class Worker {
    }
}
