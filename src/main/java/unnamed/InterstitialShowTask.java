/*
 * Arms the ad's show-timeout message and then shows the interstitial in the given activity,
 * clearing the ad's showing flag if show throws.
 */
package unnamed;

import android.app.Activity;

import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * Shows an interstitial on the UI thread and arms its show timeout.
 */
public class InterstitialShowTask implements Runnable {
    public final AbstractInterstitialAd ad;
    public final Activity activity;

    public InterstitialShowTask(AbstractInterstitialAd ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Armed before showing; getMaxShowTime counts seconds, so 5 becomes a 5000 ms delay.
        ad.mUIHandler.sendEmptyMessageDelayed(AbstractInterstitialAd.MSG_SHOW_TIMEOUT, ad.getMaxShowTime() * 1000L);
        try {
            ad.show(activity);
        } catch (Exception | Error e) {
            LogUtil.e(ad.TAG, "show", e);
            ad.mIsShowing = false;
        }
    }
}
