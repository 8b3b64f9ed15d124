package unnamed;

/**
 * The outcome of one request: where it came from, its key, the raw response, the body or the
 * error.
 */
public final class ResultEvent<T> {
    public final boolean isFromCache;
    public final Object key;
    public final Object rawResponse;
    public final T body;
    public final Throwable exception;

    public ResultEvent(boolean isFromCache, Object key, Object rawResponse, T body, Throwable exception) {
        this.isFromCache = isFromCache;
        this.key = key;
        this.rawResponse = rawResponse;
        this.body = body;
        this.exception = exception;
    }

    /** A failed outcome. */
    public static <T> ResultEvent<T> create(boolean isFromCache, Object key, Object rawResponse, Throwable exception) {
        return new ResultEvent<>(isFromCache, key, rawResponse, null, exception);
    }
}
