package unnamed;

/**
 * The page argument keys of a tracking event.
 */
public enum PageArgKey {
    PAGE, ARG1, ARG2, ARG3, ARGS
}
