package unnamed;

/**
 * Load priorities, highest first.
 */
public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
