package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.PunchFragment;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * The page's punch paid: the page shows the new state and the coins, with the video that
 * doubles them where doubling is on.
 */
public class PunchCallback extends DataCallback<CoinResponse> {
    public final PunchFragment fragment;

    public PunchCallback(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CoinResponse data) {
        fragment.refreshPunchState();
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getActivity());
        dialog.setCoinText("恭喜获得 %d 金币", data.data.reward.amount);
        dialog.setAdId(AdConfig.ids.punchDialogAdId());
        if (AwardConfig.isPunchDoubleEnabled()) {
            dialog.setVideoButton(AdConfig.ids.punchVideoAdId(), "金币翻倍");
            dialog.setBadge("x2", true);
            dialog.setOnButtonClickListener(new PunchAwardDialogListener(this, data));
        }
        dialog.show(fragment.getActivity());
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
