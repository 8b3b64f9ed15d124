/*
 * Reports a load failure to the owner loader's own onAdFailedToLoad, then to exactly one listener:
 * the AdListener if it is set, otherwise the feed listener.
 */
package unnamed;

import com.tornerel.ads.core.api.listener.AdError;

public class AdFailedToLoadRunnable implements Runnable {
    public final BaseAdLoader owner;
    public final AdError error;

    public AdFailedToLoadRunnable(BaseAdLoader owner, AdError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // The loader's own handling runs before any listener hears of the failure.
        owner.onAdFailedToLoad(error);
        if (owner.mAdListener != null) {
            owner.mAdListener.onAdFailedToLoad(error);
        } else if (owner.mFeedAdListener != null) {
            owner.mFeedAdListener.onAdFailedToLoad(error);
        }
    }
}
