package unnamed;

import com.ixmerix.dati.money.billionaire.view.dialog.CorrectDialog;

/**
 * The right-answer dialog's double video: once it has rewarded and closed, the coins are claimed twice.
 */
public class CorrectDoubleAwardCallback extends PaidVideoListener {

    public final CorrectDialog dialog;

    public CorrectDoubleAwardCallback(CorrectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void onPaidAndClosed() {
        CorrectDialog.getListener(dialog).onDismiss(CorrectDialog.getCoinReward(dialog), CorrectDialog.getCoinCount(dialog));
    }
}
