package unnamed;

import com.ixmerix.dati.money.billionaire.activity.SettingActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.PrivacyDialog;

/**
 * The settings screen uses the privacy dialog only to open the two policies; the user agreed
 * before reaching it, so the dialog's choices change nothing here.
 */
public class PolicyDialogListener implements PrivacyDialog.Listener {

    public final SettingActivity activity;

    public PolicyDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree(PrivacyDialog dialog) {
    }

    @Override
    public void onDecline(PrivacyDialog dialog) {
    }
}
