package unnamed;

/**
 * A key whose value, read from the provider, is handed to the listener on each refresh (see
 * {@link RefreshTask}).
 */
public class RefreshOwner {
    public final String key;
    public final Provider provider;
    public final Listener listener;

    public RefreshOwner(String key, Provider provider, Listener listener) {
        this.key = key;
        this.provider = provider;
        this.listener = listener;
    }

    /** Gives the current value. */
    public interface Provider {
        Object get();
    }

    /** Gets the refreshed value of a key. */
    public interface Listener {
        void onRefresh(String key, Object value);
    }
}
