/*
 * Receives ad events for a BaiduInterstitialAd. It logs each event's type under the ad's tag, then
 * wraps the event together with this listener in an AdEventTask and hands it to the SDK's common
 * utilities.
 */
package unnamed;

import com.baidu.mobads.openad.interfaces.event.IOAdEvent;
import com.baidu.mobads.openad.interfaces.event.IOAdEventListener;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

public class InterstitialAdEventListener implements IOAdEventListener {

    public final BaiduInterstitialAd interstitialAd;

    public InterstitialAdEventListener(BaiduInterstitialAd ad) {
        this.interstitialAd = ad;
    }

    @Override
    public void run(IOAdEvent iOAdEvent) {
        XAdSDKFoundationFacade.getInstance().getAdLogger().i(BaiduInterstitialAd.TAG, "evt.type=" + iOAdEvent.getType());
        // The event is not handled inline; the task receives both this listener and the event.
        XAdSDKFoundationFacade.getInstance().getCommonUtils().a(new AdEventTask(this, iOAdEvent));
    }
}
