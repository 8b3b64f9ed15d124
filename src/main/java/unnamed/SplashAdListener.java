package unnamed;

import com.ixmerix.dati.money.billionaire.activity.SplashActivity;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

/**
 * The splash ad's listener: when the splash ends (closed, or no ad) the start screen goes on to
 * the main one; while it is paused (the ad opened a page), that waits for its next resume.
 */
public class SplashAdListener implements AdListener {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    public final void goOn() {
        if (activity.paused) {
            activity.pendingAction = new SplashStartTask(this);
        } else {
            new SplashStartTask(this).run();
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        goOn();
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        goOn();
    }
}
