/*
 * Award listener for the streak-bonus dialog: it passes the awarded experience and the dialog on
 * to the quiz activity's onExtraExpConfirmed.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.ExtraExpDialog;

/**
 * The streak bonus is claimed: its experience is added.
 */
public class ExtraExpCallback implements ExtraExpDialog.AwardListener {

    public final DatiActivity activity;
    public final ExtraExpDialog dialog;

    public ExtraExpCallback(DatiActivity activity, ExtraExpDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAward(int exp) {
        // Nothing checks exp here; any value, including zero or a negative one, goes through
        // unchanged.
        activity.onExtraExpConfirmed(exp, dialog);
    }
}
