package unnamed;

import android.support.annotation.NonNull;

/**
 * Opens clicked ad URLs and reports how each went.
 */
public class UrlHandler {
    /** The outcome of handling one URL. */
    public interface ResultActions {
        void urlHandlingSucceeded(@NonNull String url, @NonNull UrlAction urlAction);

        void urlHandlingFailed(@NonNull String url, @NonNull UrlAction urlAction);
    }
}
