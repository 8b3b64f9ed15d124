/*
 * Delivers a shown event to its loader: the loader's onAdShown hook runs first, then just one
 * listener, the plain ad listener when set, otherwise the feed listener, which also receives the
 * feed.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.feedlist.Feed;

public class AdShownRunnable implements Runnable {
    public final BaseAdLoader owner;
    public final Feed feed;

    public AdShownRunnable(BaseAdLoader owner, Feed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    @Override
    public void run() {
        owner.onAdShown();
        if (owner.mAdListener != null) {
            owner.mAdListener.onAdShown();
        } else if (owner.mFeedAdListener != null) {
            owner.mFeedAdListener.onAdShown(feed);
        }
    }
}
