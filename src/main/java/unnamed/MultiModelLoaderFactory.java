/*
 * Builds model loaders from factories appended with a model class and a data class. A build picks
 * every entry whose model class equals or is a supertype of the requested model class and whose
 * data class equals or is a subtype of the requested data class. One match is returned as is,
 * several are wrapped together with the shared pool, and none throws.
 */
package unnamed;

import android.support.v4.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds loaders from the factories appended for a model and data class; several matching loaders
 * are joined in a MultiModelLoader.
 */
public class MultiModelLoaderFactory {
    /**
     * Entries are kept in append order, so that is the order of the loaders handed to
     * MultiModelLoader.
     */
    public final List<Entry> entries = new ArrayList<>();
    public final Pools.Pool<List<Throwable>> pool;

    public MultiModelLoaderFactory(Pools.Pool<List<Throwable>> pool) {
        this.pool = pool;
    }

    public <Model, Data> MultiModelLoaderFactory append(Class<Model> modelClass, Class<Data> dataClass,
                                                       ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(new Entry(modelClass, dataClass, factory));
        return this;
    }

    @SuppressWarnings("unchecked")
    public <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
        for (Entry entry : entries) {
            // For example, an entry appended for Object and String matches build(String.class,
            // CharSequence.class), since Object accepts String and String is a CharSequence.
            if (entry.modelClass.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(entry.dataClass)) {
                // The factory is called anew on every build and gets this factory, so the loaders
                // it delegates to are built from the same entries.
                loaders.add((ModelLoader<Model, Data>) entry.factory.build(this));
            }
        }
        if (loaders.isEmpty()) {
            throw new IllegalStateException("No loader for " + modelClass + " -> " + dataClass);
        }
        return loaders.size() == 1 ? loaders.get(0) : new MultiModelLoader<>(loaders, pool);
    }

    static class Entry {
        final Class<?> modelClass;
        final Class<?> dataClass;
        final ModelLoaderFactory<?, ?> factory;

        Entry(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory<?, ?> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}
