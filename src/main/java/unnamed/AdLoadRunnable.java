/*
 * Builds an ad through the loader's config helper, attaches the loader's listener according to the
 * ad's type, and starts loading it. All state comes from the RetryAdLoader passed in, read through
 * its static accessors.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.BannerAdView;
import com.tornerel.ads.core.api.ad.MixViewAd;
import com.tornerel.ads.core.api.ad.feedlist.FeedList;
import com.tornerel.ads.core.api.ad.nativead.NativeAd;

public class AdLoadRunnable implements Runnable {

    public final RetryAdLoader loader;

    public AdLoadRunnable(RetryAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // A null ad skips both the listener setup and the load, so this run does nothing.
        Ad ad = RetryAdLoader.configHelperOf(loader).createAd(RetryAdLoader.contextOf(loader), RetryAdLoader.adParamsOf(loader));
        if (ad != null) {
            // FeedList takes the loader's separate feed listener, while the other three types
            // share one listener; an ad of any other type still loads, but with no listener
            // attached.
            if (ad instanceof BannerAdView) {
                ((BannerAdView)ad).setAdListener(RetryAdLoader.adListenerOf(loader));
            } else if (ad instanceof NativeAd) {
                ((NativeAd)ad).setAdListener(RetryAdLoader.adListenerOf(loader));
            } else if (ad instanceof FeedList) {
                ((FeedList)ad).setAdListener(RetryAdLoader.feedAdListenerOf(loader));
            } else if (ad instanceof MixViewAd) {
                ((MixViewAd) ad).setAdListener(RetryAdLoader.adListenerOf(loader));
            }
            ad.loadAd();
        }
    }
}
