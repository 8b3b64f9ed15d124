package unnamed;

import java.security.MessageDigest;

/**
 * A named option with a default value, read through {@link Options}.
 */
public class CacheOption<T> {
    public final String key;
    public final T defaultValue;

    public CacheOption(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Adds an option value to a cache key digest.
     */
    public interface KeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
