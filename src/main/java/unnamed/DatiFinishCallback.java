/*
 * Handles the two buttons of the quiz screen's finish dialog. Claiming dismisses the dialog and
 * opens the task-type dialog with 888 coins, the answer-task key and the activity's answer task
 * type; closing only dismisses it.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.DatiOrLevelFinishDialog;

/**
 * The answer-count task's dialog: the claim pays its 888 coins.
 */
public class DatiFinishCallback implements DatiOrLevelFinishDialog.DatiOrLevelFinishListener {

    public final DatiActivity activity;
    public final DatiOrLevelFinishDialog dialog;

    public DatiFinishCallback(DatiActivity activity, DatiOrLevelFinishDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClaim() {
        dialog.dismiss();
        activity.showTaskTypeDialog(888, "dati_renwu_task", activity.answerTaskType);
    }

    @Override
    public void close() {
        dialog.dismiss();
    }
}
