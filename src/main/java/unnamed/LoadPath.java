/*
 * Tries a list of decode steps in order for one data, resource and transcode class triple, and
 * returns the first non-null resource. Exceptions from failing steps are gathered in a list
 * borrowed from a pool; if no step yields a resource, one LoadException carrying a copy of them
 * and a fixed message is thrown. The list goes back to the pool whether loading succeeds or fails.
 */
package unnamed;

import android.support.v4.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    public final List<? extends DecodeStep<Data, ResourceType, Transcode>> decodePaths;
    /**
     * Built once in the constructor, e.g. "Failed LoadPath{InputStream->Bitmap->Drawable}" for
     * those three classes.
     */
    public final String failureMessage;
    public final Pools.Pool<List<Throwable>> listPool;
    public final Class<Data> dataClass;

    public LoadPath(Class<Data> cls, Class<ResourceType> resourceTypeClass, Class<Transcode> transcodeClass
            , List<DecodeStep<Data, ResourceType, Transcode>> decodePathList, Pools.Pool<List<Throwable>> pool) {
        this.dataClass = cls;
        this.listPool = pool;
        Preconditions.checkNotNull(decodePathList);
        this.decodePaths = decodePathList;
        this.failureMessage = buildFailureMessage(cls, resourceTypeClass, transcodeClass);
    }

    public Resource<Transcode> load(RewindableData<Data> data, Options options, int width, int height, DecodeStep.Callback<ResourceType> callback) throws LoadException {
        // Errors already in the acquired list would be reported with this load's errors, so the
        // pool must hand out cleared lists.
        Object pooled = this.listPool.acquire();
        Preconditions.checkNotNull(pooled);
        List<Throwable> list = (List) pooled;
        try {
            return loadWithErrors(data, options, width, height, callback, list);
        } finally {
            // The list is released even when a LoadException is thrown; the exception holds its
            // own copy, so reuse of the list cannot change it.
            this.listPool.release(list);
        }
    }

    public final Resource<Transcode> loadWithErrors(RewindableData<Data> data, Options options, int width, int height, DecodeStep.Callback<ResourceType> callback, List<Throwable> list) throws LoadException {
        Resource resource;
        int size = this.decodePaths.size();
        resource = null;
        // Steps run in list order; a step that returns null without throwing adds nothing to the
        // errors and the loop moves on.
        for (int path_i = 0; path_i < size; path_i++) {
            DecodeStep<Data, ResourceType, Transcode> decodePath = this.decodePaths.get(path_i);

            try {
                resource = decodePath.decode(data, width, height, options, callback);
            } catch (LoadException e) {
                list.add(e);
            }
            // Stops at the first non-null resource; later steps do not run.
            if (resource != null) {
                break;
            }
        }
        // An empty step list also ends here, throwing with no causes.
        if (resource == null) {
            throw new LoadException(this.failureMessage, new ArrayList(list));
        }

        return resource;
    }

    @Override
    public String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + '}';
    }

    private static String buildFailureMessage(Class<?> cls, Class<?> resourceTypeClass, Class<?> transcodeClass) {
        StringBuilder stringBuilder = new StringBuilder("Failed LoadPath{");
        stringBuilder.append(cls.getSimpleName());
        stringBuilder.append("->");
        stringBuilder.append(resourceTypeClass.getSimpleName());
        stringBuilder.append("->");
        stringBuilder.append(transcodeClass.getSimpleName());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
