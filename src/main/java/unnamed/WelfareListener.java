/*
 * Sends the welfare claim as a reward request for the task key new_user_welfare_task. When the
 * server pays, it records in shared preferences that the welfare was taken, toasts the amount paid
 * and refreshes the fragment's coin label.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.DatiFragment;

/**
 * Claims the new user's welfare from the server; once paid it is not offered again.
 */
public class WelfareListener extends DataCallback<RewardResult> implements WelfareDialog.WelfareDialogListener {

    public final DatiFragment fragment;

    public WelfareListener(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClaim(int coin) {
        ApiClient.requestReward(fragment, "new_user_welfare_task", coin, 0, "新人福利", this);
    }

    @Override
    public void onSuccess(RewardResult result) {
        // Both flags are set only after a successful reply, so a failed claim leaves the welfare
        // on offer.
        SpHelper.putInt("SP_task_user_welfare", 1);
        SpHelper.putBoolean("is_lingqu_newred", true);
        ToastUtil.show("恭喜获得" + result.data.reward.amount + "金币");
        if (fragment.mCoin != null) {
            fragment.mCoin.setText(String.valueOf(UserManager.getCoinCount()));
        }
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
    }
}
