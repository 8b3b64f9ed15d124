/*
 * Delivers a click to the owner loader's listeners. The plain AdListener takes precedence; the
 * feed listener gets the click, together with the feed, only when that listener is null.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.feedlist.Feed;

public class AdClickedRunnable implements Runnable {
    public final BaseAdLoader owner;
    public final Feed feed;

    public AdClickedRunnable(BaseAdLoader owner, Feed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    @Override
    public void run() {
        if (owner.mAdListener != null) {
            owner.mAdListener.onAdClicked();
        } else if (owner.mFeedAdListener != null) {
            owner.mFeedAdListener.onAdClicked(feed);
        }
    }
}
