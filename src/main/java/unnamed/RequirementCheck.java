package unnamed;

/**
 * Checks whether a requirement applies.
 */
public class RequirementCheck {
    /** The outcome of a check. */
    public enum Result {
        REQUIRED, NOT_REQUIRED, ABORT, SKIP
    }
}
