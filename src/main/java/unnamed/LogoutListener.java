package unnamed;

import com.ixmerix.dati.money.billionaire.activity.UserInfoActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.LogoutSecondDialog;

/**
 * Log-out confirmed twice: the account screen wipes the app's data and leaves.
 */
public class LogoutListener implements LogoutSecondDialog.ConfirmListener {

    public final UserInfoActivity activity;

    public LogoutListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        UserInfoActivity.logout(activity);
    }
}
