package unnamed;

/**
 * Turns a model into a fetcher of its data.
 */
public interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);

    /**
     * The key of the source and the fetcher that loads it.
     */
    class LoadData<Data> {
        public final SourceKey sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(SourceKey sourceKey, DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
