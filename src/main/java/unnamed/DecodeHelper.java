package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The values of one decode job that its data generators read.
 */
public class DecodeHelper<Transcode> {
    public List<SourceKey> cacheKeys;
    public List<Class<?>> resourceClasses;
    public Map<Class<?>, Transformation<?>> transformations;
    public ArrayPool arrayPool;
    public CacheKey signature;
    public int width;
    public int height;
    public Options options;
    public DiskCache diskCache;
    public Priority priority;
    public List<ModelLoader<File, ?>> fileLoaders;
    public LoadPathCache loadPaths;
    public Class<?> resourceClass;
    public Class<Transcode> transcodeClass;

    public List<SourceKey> getCacheKeys() {
        return cacheKeys;
    }

    public List<Class<?>> getRegisteredResourceClasses() {
        return resourceClasses;
    }

    /**
     * Returns null when no transformation is set for the resource class.
     */
    public Transformation<?> getTransformation(Class<?> resourceClass) {
        return transformations.get(resourceClass);
    }

    public ArrayPool getArrayPool() {
        return arrayPool;
    }

    public CacheKey getSignature() {
        return signature;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Options getOptions() {
        return options;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public Priority getPriority() {
        return priority;
    }

    /**
     * The file loaders that handle the given file.
     */
    public List<ModelLoader<File, ?>> getModelLoaders(File file) {
        List<ModelLoader<File, ?>> result = new ArrayList<>();
        for (ModelLoader<File, ?> loader : fileLoaders) {
            if (loader.handles(file)) {
                result.add(loader);
            }
        }
        return result;
    }

    /**
     * True when a path is cached that decodes the data class to this job's resource and transcode
     * classes.
     */
    public boolean hasLoadPath(Class<?> dataClass) {
        LoadPath<?, ?, Transcode> path = loadPaths.get(dataClass, resourceClass, transcodeClass);
        return path != null && !loadPaths.isEmptyPath(path);
    }
}
