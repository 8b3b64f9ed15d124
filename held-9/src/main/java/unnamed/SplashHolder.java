package unnamed;

import com.ixmerix.dati.money.billionaire.activity.SplashActivity;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

/**
 * The splash ad's listener: once the ad has closed, or none could be had, the main screen follows;
 * while the splash screen is paused, on its next resume.
 */
public class SplashHolder implements AdListener {

    public final SplashActivity activity;

    public SplashHolder(SplashActivity activity) {
        this.activity = activity;
    }

    public void goOn() {
        if (activity.paused) {
            activity.pendingAction = new SplashStartTask(this);
        } else {
            SplashActivity.goToMainFor(activity);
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
