package unnamed;

/**
 * Something a task depends on, resolved before the task runs.
 */
public interface Dependency {
    void resolve();
}
