package unnamed;

/**
 * An action to run.
 */
public interface Action {
    void execute();
}
