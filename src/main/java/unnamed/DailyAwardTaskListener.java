package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.DatiFragment;

/**
 * The daily award's claim: the tab shows the new balance and a toast the coins.
 */
public class DailyAwardTaskListener extends DataCallback<RewardResult> {

    public final DatiFragment fragment;

    public DailyAwardTaskListener(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RewardResult result) {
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
