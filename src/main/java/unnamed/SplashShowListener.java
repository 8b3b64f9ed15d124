package unnamed;

import com.ixmerix.dati.money.billionaire.activity.SplashActivity;

/**
 * The splash screen's answer once the privacy dialog was agreed on an earlier run.
 */
public class SplashShowListener extends PrivacyAgreeListener {

    public final PolicyDialog dialog;

    public SplashShowListener(SplashActivity activity, PolicyDialog dialog) {
        super(activity);
        this.dialog = dialog;
    }
}
