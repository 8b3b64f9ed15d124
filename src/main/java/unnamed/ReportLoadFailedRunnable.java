/*
 * Reports an ad load failure: it adds the message to the error, logs it under the loader's tag,
 * then runs the failed-to-load step on the current thread.
 */
package unnamed;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * A load that fails before any line item is tried.
 */
public class ReportLoadFailedRunnable implements Runnable {
    public final BaseAdLoader owner;
    public final AdError error;
    public final String message;

    public ReportLoadFailedRunnable(BaseAdLoader owner, AdError error, String message) {
        this.owner = owner;
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        // Appended first, so the log line and the failure step both carry the message.
        error.appendError(message);
        LogUtil.e(owner.TAG, "LoadAd Failed: " + error);
        new AdFailedToLoadRunnable(owner, error).run();
    }
}
