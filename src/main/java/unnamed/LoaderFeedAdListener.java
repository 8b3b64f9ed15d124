/*
 * Passes the results of feed-list ad loads to its RetryAdLoader: a successful load makes the
 * loader fetch the ready ad, and a failure is handed on with its AdError. The shown, clicked and
 * closed callbacks do nothing.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;

/**
 * The stream's listener on the feed lists it loads, as LoaderAdListener.
 */
public class LoaderFeedAdListener implements FeedAdListener {
    public final RetryAdLoader loader;

    public LoaderFeedAdListener(RetryAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {
        RetryAdLoader.callFetchAd(loader);
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        RetryAdLoader.callOnLoadFailed(loader, adError);
    }

    @Override
    public void onAdShown(Feed feed) {
    }

    @Override
    public void onAdClicked(Feed feed) {
    }

    @Override
    public void onAdClosed(Feed feed) {
    }
}
