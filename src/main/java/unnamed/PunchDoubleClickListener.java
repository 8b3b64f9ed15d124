/*
 * An award dialog listener for one punched card. On confirm, the parent listener's own handling
 * runs first. Then the activity is asked to double the coins, keyed by the task id in the punch
 * result.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.PunchActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * After the award dialog's video, doubles the card's paid coins.
 */
public class PunchDoubleClickListener extends AwardCoinDarkDialog.AwardCoinListener {
    public final PunchActivity activity;
    public final TaskResult result;

    public PunchDoubleClickListener(PunchActivity activity, TaskResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        super.onConfirm(dialog);
        // A result whose data is null makes this line throw a NullPointerException.
        PunchActivity.doubleRewardFor(activity, result.data.taskId);
    }
}
