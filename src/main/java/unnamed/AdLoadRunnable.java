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
        // A null ad means nothing is loaded or listened to.
        Ad ad = RetryAdLoader.getConfigHelper(loader).createAd(RetryAdLoader.getContext(loader), RetryAdLoader.getAdParams(loader));
        if (ad != null) {
            // Feed lists take a separate feed listener; the other known types share the common
            // listener, and other types load with no listener set.
            if (ad instanceof BannerAdView) {
                ((BannerAdView)ad).setAdListener(RetryAdLoader.getAdListener(loader));
            } else if (ad instanceof NativeAd) {
                ((NativeAd)ad).setAdListener(RetryAdLoader.getAdListener(loader));
            } else if (ad instanceof FeedList) {
                ((FeedList)ad).setAdListener(RetryAdLoader.getFeedAdListener(loader));
            } else if (ad instanceof MixViewAd) {
                ((MixViewAd) ad).setAdListener(RetryAdLoader.getAdListener(loader));
            }
            ad.loadAd();
        }
    }
}
