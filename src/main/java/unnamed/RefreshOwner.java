package unnamed;

import android.os.Handler;

/**
 * Runs image loader tasks where their options ask. An instance is a key whose value, read from
 * the provider, is handed to the listener on each refresh (see {@link RefreshTask}).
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

    /**
     * Runs the task now when sync is set, else posts it to the handler, or with no handler hands it
     * to the engine.
     */
    public static void runTask(Runnable r, boolean sync, Handler handler, ImageLoaderEngine engine) {
        if (sync) {
            r.run();
        } else if (handler == null) {
            engine.fireCallback(r);
        } else {
            handler.post(r);
        }
    }
}
