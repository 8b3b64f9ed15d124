package unnamed;

import com.ixmerix.dati.money.billionaire.activity.SplashActivity;

/**
 * The splash screen's answer to the privacy dialog on the first run.
 */
public class FirstRunPrivacyListener extends PrivacyAgreeListener {

    public FirstRunPrivacyListener(SplashActivity activity) {
        super(activity);
    }
}
