/*
 * Looks for a disk-cached copy of decoded data. For each pair of source key and registered
 * resource class it builds a DataCacheKey and asks the disk cache for a file. When a file exists,
 * it tries that file's model loaders in turn until one yields LoadData whose data class the helper
 * can decode. That fetcher loads with the helper's priority and reports back through onDataReady
 * or onLoadFailed, which forward to the callback tagged RESOURCE_DISK_CACHE. The indices are
 * fields, so each startNextLoad resumes where the previous call stopped.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.List;

public class DiskCacheGenerator implements DataGenerator, DataFetcher.DataCallback<Object> {

    public final DataGenerator.Callback callback;
    public final DecodeHelper<?> helper;
    public int sourceIdIndex;
    /**
     * Starts at -1 so the first increment in startNextLoad lands on class 0.
     */
    public int resourceClassIndex = -1;
    public List<ModelLoader<File, ?>> loaders;
    public int loaderIndex;
    public File cacheFile;
    public SourceKey currentSourceKey;
    public DataCacheKey cacheKey;
    public volatile ModelLoader.LoadData<?> currentLoadData;

    public DiskCacheGenerator(DecodeHelper<?> helper, DataGenerator.Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNextLoad() {
        List<SourceKey> sourceIds = helper.getCacheKeys();
        if (sourceIds.isEmpty()) {
            return false;
        }
        List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
        // Advances the resource class first, then the source key, like nested loops; pairs with no
        // cached file are skipped. Example: 2 sources and 3 classes visit (0,0), (0,1), (0,2),
        // (1,0)… and return false after (1,2).
        while (loaders == null || !hasRemainingLoaders()) {
            resourceClassIndex++;
            if (resourceClassIndex >= resourceClasses.size()) {
                sourceIdIndex++;
                if (sourceIdIndex >= sourceIds.size()) {
                    return false;
                }
                resourceClassIndex = 0;
            }

            SourceKey sourceId = sourceIds.get(sourceIdIndex);
            Class<?> resourceClass = resourceClasses.get(resourceClassIndex);
            Transformation<?> transformation = helper.getTransformation(resourceClass);
            cacheKey = new DataCacheKey(
                    helper.getArrayPool(), sourceId, helper.getSignature(), helper.getWidth(),
                    helper.getHeight(), transformation, resourceClass, helper.getOptions());
            cacheFile = helper.getDiskCache().get(cacheKey);
            if (cacheFile != null) {
                currentSourceKey = sourceId;
                loaders = helper.getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }

        currentLoadData = null;
        boolean started = false;
        // Loaders whose LoadData is null or whose data class has no load path are skipped; the
        // first usable one starts, and the rest stay for a later call.
        while (!started && hasRemainingLoaders()) {
            ModelLoader<File, ?> modelLoader = loaders.get(loaderIndex++);
            currentLoadData =
                    modelLoader.buildLoadData(
                            cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
            if (currentLoadData != null && helper.hasLoadPath(currentLoadData.fetcher.getDataClass())) {
                started = true;
                currentLoadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        return started;
    }

    public final boolean hasRemainingLoaders() {
        return loaderIndex < loaders.size();
    }

    @Override
    public void cancel() {
        // Copied to a local so the null check and the cancel act on the same LoadData even if the
        // volatile field changes in between.
        ModelLoader.LoadData<?> local = currentLoadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // Uses the LoadData and the key that startNextLoad set before it called loadData.
        callback.onDataFetched(currentSourceKey, data, currentLoadData.fetcher,
                DataSource.RESOURCE_DISK_CACHE, cacheKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetchFailed(cacheKey, e, currentLoadData.fetcher,
                DataSource.RESOURCE_DISK_CACHE);
    }
}
