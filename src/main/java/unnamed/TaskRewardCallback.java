package unnamed;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * The coins of a daily turntable spin are paid: the spin counts as used, and the award dialog
 * offers to double them after a video. The wheel can turn again once the dialog is gone, or at
 * once when the payment fails.
 */
public class TaskRewardCallback extends DataCallback<AwardResult> {

    public final DailyTurntableActivity activity;

    public TaskRewardCallback(DailyTurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AwardResult result) {
        DailyTurntableActivity.callRecordTimesUsed(activity);
        final int coin = result.data.amount;
        final String taskId = result.data.taskId;
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        dialog.setCoinText("恭喜获得+%d金币", coin);
        dialog.setVideoButton(AdSlots.getRewardSlotId(), "金币翻倍");
        dialog.setBadge("x2", true);
        dialog.setOnButtonClickListener(new AwardCoinDarkDialog.AwardCoinListener() {
            @Override
            public void onConfirm(AwardCoinDarkDialog d) {
                d.dismiss();
                DailyTurntableActivity.callRequestCoinRewardForTask(activity, taskId, coin);
            }
        });
        dialog.setOnDismissListener(d -> activity.spinning = false);
        dialog.show(activity);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
        activity.spinning = false;
    }
}
