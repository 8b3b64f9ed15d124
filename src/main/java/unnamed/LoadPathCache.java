/*
 * Caches load paths by their data, resource and transcode classes, with every map access under a
 * lock on the map. A null path is stored as a shared placeholder, so a cached "no path" differs
 * from a missing entry, which get returns as null. get reuses one lookup key object held in an
 * atomic slot instead of building a new key for each call.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
    /**
     * Placeholder built from one decode step with no decoders and a pass-through transcoder, all
     * typed on Object.
     */
    public static final LoadPath<?, ?, ?> emptyPath;
    public final ArrayMap<ClassTripleKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<ClassTripleKey> tempKey = new AtomicReference<>();

    static {
        List emptyList = Collections.emptyList();
        PassThroughTranscoder transcoder = new PassThroughTranscoder<>();
        DecodeStep decodeStep = new DecodeStep<>(Object.class, Object.class, Object.class, emptyList, transcoder, null);
        List decodeSteps = Collections.singletonList(decodeStep);
        emptyPath = new LoadPath<>(Object.class, Object.class, Object.class, decodeSteps, null);
    }

    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
        // LoadPath does not override equals, so only the placeholder instance itself matches.
        return emptyPath.equals(path);
    }

    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode>
    get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> path;
        ClassTripleKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (this.cache) {
            path = (LoadPath<Data, TResource, Transcode>) this.cache.get(key);
        }
        // The key goes back into the slot after the lookup for the next get; if two threads call
        // get at once, getAndSet gives the slot to only one, and the other builds its own key.
        this.tempKey.set(key);
        return path;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> path) {
        synchronized (this.cache) {
            ArrayMap<ClassTripleKey, LoadPath<?, ?, ?>> map = this.cache;
            // A fresh key is built here rather than the reused one, because a key stored in the
            // map must not change afterwards.
            ClassTripleKey key = new ClassTripleKey(dataClass, resourceClass, transcodeClass);
            if (path == null) {
                path = emptyPath;
            }
            map.put(key, path);
        }
    }

    public final ClassTripleKey getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) empties the slot, so no other thread can take the same key while this
        // one changes it.
        ClassTripleKey key = this.tempKey.getAndSet(null);
        if (key == null) {
            key = new ClassTripleKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
