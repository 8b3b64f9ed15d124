package unnamed;

import android.app.Dialog;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;

/**
 * The answer's coins are paid: the dialog goes and the next question (or the result) follows.
 */
public class ExtraRewardCallback extends DataCallback<RewardResult> {

    public final CoinDatiActivity activity;
    public final Dialog dialog;

    public ExtraRewardCallback(CoinDatiActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(RewardResult result) {
        dialog.dismiss();
        CoinDatiActivity.getHandler(activity).sendEmptyMessage(0);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
    }
}
