package unnamed;

/**
 * How a group of tasks is executed.
 */
public class ExecutionConfig {
    /** All at once, in random order, or one after another. */
    public enum ExecutionMode {
        PARALLEL, SHUFFLE, SERIAL
    }
}
