package unnamed;

/**
 * Requests a URL and reports the outcome.
 */
public class UrlRequester {
    /** The outcome of one request. */
    public interface Callback {
        void onFail(int errorCode);

        void onSuccess(String response);
    }
}
