package unnamed;

/**
 * The outcome of a fetch: the parsed result, or the error.
 */
public class LoadResponse<T> {
    public final T result;
    public final LoadError error;

    public LoadResponse(T result, LoadError error) {
        this.result = result;
        this.error = error;
    }

    /**
     * Listens for failed fetches.
     */
    public interface ErrorListener<T> {
        void onErrorResponse(LoadError error);
    }
}
