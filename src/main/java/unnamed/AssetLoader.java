/*
 * The load runs on the caller's thread inside loadData and reports either the data or the
 * IOException to the callback, never both. The loaded data is kept so that cleanup can close it
 * later. cancel does nothing.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Fetches data from an asset path; subclasses open and close the data.
 */
public abstract class AssetLoader<T> implements DataFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    public T data;

    public AssetLoader(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super T> callback) {
        try {
            // The result is stored before the callback runs, so cleanup can close it even when the
            // callback keeps no reference.
            data = loadData(assetManager, assetPath);
        } catch (IOException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        // A null field means no load has succeeded yet, so there is nothing to close.
        if (data == null) {
            return;
        }
        try {
            closeData(data);
        } catch (IOException ignored) {
            // Nothing more can be done with data that fails to close.
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public abstract T loadData(AssetManager assetManager, String path) throws IOException;

    public abstract void closeData(T data) throws IOException;
}
