/*
 * Supplies the cache directory on demand: each get() takes the context held by the CacheConfig
 * builder and returns the application context's cache directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheDirProvider implements ValueSupplier<File> {
    public final CacheConfig.Builder contextHolder;

    public CacheDirProvider(CacheConfig.Builder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public File get() {
        Context context = CacheConfig.Builder.getContext(this.contextHolder).getApplicationContext();
        return context.getCacheDir();
    }
}
