package unnamed;

/**
 * Starts fetching from one kind of source, trying its loaders in turn.
 */
public interface DataGenerator {
    /**
     * Returns true if a fetch was started.
     */
    boolean startNextLoad();

    void cancel();

    /**
     * Told when a started fetch has its data or has failed.
     */
    interface Callback {
        void onDataFetched(SourceKey sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource,
                           CacheKey attemptedKey);

        void onDataFetchFailed(CacheKey attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }
}
