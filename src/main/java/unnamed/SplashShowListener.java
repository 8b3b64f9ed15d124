package unnamed;

import com.ixmerix.dati.money.billionaire.activity.SplashActivity;

/**
 * The splash screen's answer once the privacy dialog was agreed on an earlier run.
 */
public class SplashShowListener extends PrivacyAgreeListener {

    public final HttpClients dialog;

    public SplashShowListener(SplashActivity activity, HttpClients dialog) {
        super(activity);
        this.dialog = dialog;
    }
}
