package unnamed;

/**
 * Smallest version for TokenStore (issue 4); the web pages' issue writes the real one.
 */
public enum WebPageType {
    ;

    public String getName() {
        return name();
    }
}
