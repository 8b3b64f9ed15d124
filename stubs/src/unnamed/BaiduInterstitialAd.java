// Stand-in for the Baidu ad SDK (its interstitial, renamed into unnamed), which no registry serves.
// A load fills at once (an app sid and an ad place id are needed); a show presents and dismisses
// the ad. Every event goes through InterstitialAdEventListener, which posts it to the main thread.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.AdView;

public class BaiduInterstitialAd {
    public static final String TAG = "BaiduInterstitialAd";
    public final InterstitialAdEventListener events = new InterstitialAdEventListener(this);
    public final String adPlaceId;
    public BaiduInterstitialAdListener listener;
    public boolean ready;

    public BaiduInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setAdListener(BaiduInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean ok = !TextUtils.isEmpty(AdView.sAppSid) && !TextUtils.isEmpty(adPlaceId);
        ready = ok;
        report(ok ? "ready" : "failed");
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        report("present");
        report("dismissed");
    }

    void report(String type) {
        events.run(() -> type);
    }

    public void destroy() {
        ready = false;
    }
}
