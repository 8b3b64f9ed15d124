package unnamed;

import android.content.Context;

/**
 * Settings of a disk cache.
 */
public class CacheConfig {
    /**
     * Collects the settings, starting from the context the cache belongs to.
     */
    public static class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }
    }
}
