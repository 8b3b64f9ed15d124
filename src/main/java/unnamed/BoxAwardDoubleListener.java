package unnamed;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * The box award dialog's double: after its video the box's coins are paid once more
 * (AwardDialogCallback shows them).
 */
public class BoxAwardDoubleListener extends AwardCoinDarkDialog.AwardCoinListener {

    public final BoxAwardCallback parent;
    public final String taskId;

    public BoxAwardDoubleListener(BoxAwardCallback parent, String taskId) {
        this.parent = parent;
        this.taskId = taskId;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        ApiClient.ApiListener host = (ApiClient.ApiListener) DailyTurntableBoxCoinDialog.getHostActivity(parent.dialog);
        ApiClient.doubleCoin(host, "box_award_coin_task", taskId, 2, "宝箱奖励翻倍", new AwardDialogCallback(this));
    }
}
