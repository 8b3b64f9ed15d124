package unnamed;

import com.ixmerix.dati.money.billionaire.view.dialog.LogoutDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.LogoutSecondDialog;

/**
 * The second log-out confirmation was agreed: pass it on to the listener the first dialog holds.
 */
public class LogoutConfirmListener implements LogoutSecondDialog.ConfirmListener {

    public final LogoutDialog dialog;

    public LogoutConfirmListener(LogoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        LogoutSecondDialog.ConfirmListener listener = LogoutDialog.getSecondDialogListener(dialog);
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
