/*
 * Handles the reply to a timed red packet claim. It refreshes the coin count and opens a dark
 * award dialog with a reward-video button and an x2 badge; confirming that button sends a second
 * request to double the coins. Errors only show the message.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.TaskFragment;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * A timed red packet was paid: the award dialog offers to double it by video.
 */
public class TimedRedpacketCallback extends DataCallback<TaskResult> {
    public final TaskFragment fragment;
    public final int rewardMoney;

    public TimedRedpacketCallback(TaskFragment fragment, int rewardMoney) {
        this.fragment = fragment;
        this.rewardMoney = rewardMoney;
    }

    @Override
    public void onSuccess(final TaskResult result) {
        // A null coinCountTv means the fragment's views are gone, so no dialog is built over a
        // dead screen.
        if (fragment.coinCountTv == null) {
            return;
        }
        fragment.refreshCoinCount();
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setAdId(AppConfig.instance.getAwardDialogAdId());
        dialog.setCoinText("恭喜获得%d金币", result.data.coin);
        dialog.setSubtitle("定时红包");
        dialog.setVideoButton(AppConfig.instance.getRewardVideoAdId(), "金币翻倍");
        dialog.setBadge("x2", true);
        dialog.setOnButtonClickListener(new AwardCoinDarkDialog.AwardCoinListener() {
            @Override
            public void onConfirm(AwardCoinDarkDialog d) {
                // The base listener's confirm handling runs before the follow-up request.
                super.onConfirm(d);
                // The doubling request names the packet by the task id from this reply, so it must
                // come after a successful claim.
                fragment.requestTimedRedpacketAward(result.data.taskId);
            }
        });
        dialog.show(fragment.getActivity());
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
