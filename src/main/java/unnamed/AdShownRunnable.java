package unnamed;

import com.tornerel.ads.core.api.ad.feedlist.Feed;

public class AdShownRunnable implements Runnable {
    public final AdLoader2 owner;
    public final Feed feed;

    public AdShownRunnable(AdLoader2 owner, Feed feed) {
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
