// Stand-in for the Baidu ad SDK (its interstitial, renamed into unnamed), which no registry serves.
// A load fills at once (an app sid and an ad place id are needed); a show presents and dismisses
// the ad. Every callback is posted to the main thread.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.AdView;

public class BaiduInterstitialAd {
    public static final String TAG = "BaiduInterstitialAd";
    public final Handler handler = new Handler(Looper.getMainLooper());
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
        final BaiduInterstitialAdListener l = listener;
        handler.post(() -> {
            if (ok) {
                l.onAdReady();
            } else {
                l.onAdFailed("no ad for place " + adPlaceId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        final BaiduInterstitialAdListener l = listener;
        handler.post(() -> {
            l.onAdPresent();
            handler.post(l::onAdDismissed);
        });
    }

    public void destroy() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }
}
