package unnamed;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

/**
 * The stream's listener on the ads it loads: a load fetches the ready adapter, a failure retries
 * later. Show events are the app's, through the view.
 */
public class LoaderAdListener implements AdListener {
    public final RetryAdLoader loader;

    public LoaderAdListener(RetryAdLoader loader) {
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
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }
}
