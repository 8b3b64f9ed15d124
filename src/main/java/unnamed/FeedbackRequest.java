package unnamed;

import java.util.concurrent.Callable;

/**
 * The feedback SDK's requests to its maker's service. That service is not reachable here: each
 * request fails at once.
 */
public class FeedbackRequest {

    public void requestConfig(Callable onSuccess, Callable onFailure) {
        Logger2.error("FeedbackAPI", "no feedback service");
        try {
            onFailure.call();
        } catch (Exception ignored) {
        }
    }

    public void requestUnreadCount(UnreadCountListener listener) {
        if (listener != null) {
            listener.onError(-1, "no feedback service");
        }
    }
}
