/*
 * Delivers a load success to its loader: the loader's own onAdLoaded hook runs first, then just
 * one listener, the plain ad listener when set, otherwise the feed listener.
 */
package unnamed;

import com.tornerel.ads.core.api.utils.LogUtil;

public class AdLoadedRunnable implements Runnable {
    public final BaseAdLoader owner;

    public AdLoadedRunnable(BaseAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LogUtil.d(owner.TAG, "onAdLoaded");
        owner.onAdLoaded();
        if (owner.mAdListener != null) {
            owner.mAdListener.onAdLoaded();
        } else if (owner.mFeedAdListener != null) {
            owner.mFeedAdListener.onAdLoaded();
        }
    }
}
