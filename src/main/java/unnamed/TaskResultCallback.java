package unnamed;

import android.app.Dialog;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * The level-up or timed-question coins are paid; after the double video the same amount is paid
 * once more, and TaskDialogCallback goes on.
 */
public class TaskResultCallback extends DataCallback<RewardResult> {

    public final DatiActivity activity;
    public final String taskId;
    public final Dialog dialog;

    public TaskResultCallback(DatiActivity activity, String taskId, Dialog dialog) {
        this.activity = activity;
        this.taskId = taskId;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(RewardResult result) {
        ApiClient.requestReward(activity, taskId, result.data.reward.amount, 2, activity.timedMode ? "限时题翻倍" : "答题升级翻倍",
                new TaskDialogCallback(activity, dialog));
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
    }
}
