/*
 * Listener for an ImpressionTracker: on an impression it wraps the ad and its data in a Feed and
 * passes it to BaseFeedAd.dispatchShown.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.internal.impression.ImpressionTracker;

/**
 * Reports a feed as shown when its view is first seen.
 */
public class ImpressionTrackListener implements ImpressionTracker.Listener {
    public final BaseFeedAd ad;
    /**
     * Kept but not read by onImpression.
     */
    public final ImpressionTracker tracker;
    public final Object data;

    public ImpressionTrackListener(BaseFeedAd ad, ImpressionTracker tracker, Object data) {
        this.ad = ad;
        this.tracker = tracker;
        this.data = data;
    }

    @Override
    public void onImpression() {
        BaseFeedAd.dispatchShown(ad, new Feed(ad, data));
    }
}
