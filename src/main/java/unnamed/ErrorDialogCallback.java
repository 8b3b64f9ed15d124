/*
 * Close listener for the wrong-answer dialog: it dismisses the dialog and sends message 0 to the
 * quiz activity's handler.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.ErrorDialog;

/**
 * The wrong-answer dialog closes and the next question comes.
 */
public class ErrorDialogCallback implements ErrorDialog.CloseListener {

    public final DatiActivity activity;
    public final ErrorDialog dialog;

    public ErrorDialogCallback(DatiActivity activity, ErrorDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
        dialog.dismiss();
        // Message 0 is queued after the dismissal, so the handler acts on it only once this
        // callback has returned.
        activity.mHandler.sendEmptyMessage(0);
    }
}
