package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.PunchFragment;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * On confirm, closes the dialog and reports the task's reward amount for outer's fragment.
 */
public class PunchAwardDialogListener extends AwardCoinDarkDialog.AwardCoinListener {
    public final PunchCallback outer;
    public final CoinResponse task;

    public PunchAwardDialogListener(PunchCallback outer, CoinResponse task) {
        this.outer = outer;
        this.task = task;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        super.onConfirm(dialog);
        dialog.dismiss();
        PunchFragment.reportFloatCoinFor(outer.fragment, task.data.reward.amount);
    }
}
