/*
 * Reward-video callback for the turntable chip dialog: when the video's dialog is dismissed it
 * marks the reward as closed, preloads the next reward video if the dialog's host is an Activity,
 * then dismisses the chip dialog.
 */
package unnamed;

import android.app.Activity;

import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntableAwardChipDialog;

/**
 * 激励视频关闭回调—调用关闭弹框
 */
public class AwardChipDialogCallback extends RewardVideoHelper.Callback {

    public final TurntableAwardChipDialog dialog;

    public AwardChipDialogCallback(TurntableAwardChipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDialogDismiss() {
        TurntableAwardChipDialog.setRewardClosed(dialog, true);
        if (TurntableAwardChipDialog.getHostContext(dialog) != null
                && TurntableAwardChipDialog.getHostContext(dialog) instanceof Activity) {
            // The preload key is derived from the dialog's lottery key through
            // LotteryKeys.rewardVideoKey.
            String prayKey = LotteryKeys.rewardVideoKey(TurntableAwardChipDialog.getLotteryKey(dialog));
            RewardVideoHelper.preload(prayKey, TurntableAwardChipDialog.getHostContext(dialog));
        }

        // Runs whether or not a preload was started.
        dialog.dismiss();
    }
}
