package unnamed;

/**
 * Gets the configuration the server sent, or null when the request failed.
 */
public interface ConfigListener {
    void onResult(String config);
}
