package unnamed;

/**
 * Builds a model loader, using the multi factory for the loaders it delegates to.
 */
public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);
}
