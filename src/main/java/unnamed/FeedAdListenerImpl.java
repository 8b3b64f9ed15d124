/*
 * Bridges a feed-list ad network's callbacks to one BaseFeedAd. Load success and failure go to its
 * notify methods, while shown, clicked and closed go through its static dispatch methods with the
 * feed concerned.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;

/**
 * What a feed-list adapter's network side reports to; each call becomes the adapter's own event.
 */
public class FeedAdListenerImpl implements FeedAdListener {
    /**
     * Each listener serves this one ad.
     */
    public final BaseFeedAd ad;

    public FeedAdListenerImpl(BaseFeedAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        ad.notifyAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        // The network's AdError is passed on unchanged.
        ad.notifyAdLoadFailed(adError);
    }

    @Override
    public void onAdShown(Feed feed) {
        BaseFeedAd.dispatchShown(ad, feed);
    }

    @Override
    public void onAdClicked(Feed feed) {
        BaseFeedAd.dispatchClicked(ad, feed);
    }

    @Override
    public void onAdClosed(Feed feed) {
        BaseFeedAd.dispatchClosed(ad, feed);
    }
}
