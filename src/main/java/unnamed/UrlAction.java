package unnamed;

/**
 * The ways a clicked ad URL is opened.
 */
public enum UrlAction {
    OPEN_IN_BROWSER
}
