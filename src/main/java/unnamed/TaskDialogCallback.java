package unnamed;

import android.app.Dialog;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * The level-up or timed-question coins are paid: the dialog goes, timed mode ends and the quiz
 * goes on (the level task is checked first).
 */
public class TaskDialogCallback extends DataCallback<RewardResult> {

    public final DatiActivity activity;
    public final Dialog dialog;

    public TaskDialogCallback(DatiActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(RewardResult result) {
        dialog.dismiss();
        activity.timedMode = false;
        activity.checkLevelFinish();
        activity.checkExtraReward();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
    }
}
