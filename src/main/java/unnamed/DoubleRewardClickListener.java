/*
 * Confirm handler for the award dialog. It runs the dialog's default confirm first, then asks the
 * task list fragment to double the card-welfare task's reward for the task id carried in the
 * welfare result.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.TaskListFragment;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * After the welfare dialog's double video, doubles the scratch-card welfare paid.
 */
public class DoubleRewardClickListener extends AwardCoinDarkDialog.AwardCoinListener {
    /**
     * Supplies the fragment that the doubling request is made for.
     */
    public final ScratchCardWelfareCallback outer;
    /**
     * Its reward's task id picks which task gets doubled.
     */
    public final WelfareResult data;

    public DoubleRewardClickListener(ScratchCardWelfareCallback outer, WelfareResult data) {
        this.outer = outer;
        this.data = data;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        // The parent's confirm runs before the doubling request.
        super.onConfirm(dialog);
        TaskListFragment.doubleTaskReward(outer.fragment, TaskListFragment.CARD_WELFARE_TASK, data.reward.taskId);
    }
}
