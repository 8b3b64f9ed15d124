/*
 * Receives the result of a reward request and, on success, makes a second reward request for the
 * same amount with type 2, handing the reply to a dialog listener built from this callback.
 */
package unnamed;

import android.app.Dialog;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;

public class DoubleRewardCallback extends DataCallback<RewardResult> {

    public final CoinDatiActivity activity;
    public final String rewardId;
    public final Dialog dialog;

    public DoubleRewardCallback(CoinDatiActivity activity, String rewardId, Dialog dialog) {
        this.activity = activity;
        this.rewardId = rewardId;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(RewardResult result) {
        // result.data.reward must be non-null here, or this throws NullPointerException.
        ApiClient.requestReward(this.activity, this.rewardId, result.data.reward.amount, 2, "答题正确翻倍", new DoubleRewardDialogListener(this));
    }

    @Override
    public void onError(int code, String msg) {
        // On failure only a toast with the server message appears; the dialog is not touched.
        ToastUtil.show("领取失败：" + msg);
    }
}
