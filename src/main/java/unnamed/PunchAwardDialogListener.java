package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.PunchFragment;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * On confirm (after the video), closes the dialog and doubles the punch's award for outer's fragment.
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
        PunchFragment.doublePunchCoinFor(outer.fragment, task.data.reward.id);
    }
}
