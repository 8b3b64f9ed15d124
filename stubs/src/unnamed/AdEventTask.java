// Stand-in for the Baidu ad SDK (its interstitial's event task, renamed into unnamed), which no
// registry serves: by the event's type it calls the interstitial's listener.
package unnamed;

import com.baidu.mobads.openad.interfaces.event.IOAdEvent;

public class AdEventTask implements Runnable {
    public final InterstitialAdEventListener owner;
    public final IOAdEvent event;

    public AdEventTask(InterstitialAdEventListener owner, IOAdEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        BaiduInterstitialAd ad = owner.interstitialAd;
        BaiduInterstitialAdListener l = ad.listener;
        switch (event.getType()) {
            case "ready":
                l.onAdReady();
                break;
            case "failed":
                l.onAdFailed("no ad for place " + ad.adPlaceId);
                break;
            case "present":
                l.onAdPresent();
                break;
            case "click":
                l.onAdClick(ad);
                break;
            case "dismissed":
                l.onAdDismissed();
                break;
        }
    }
}
