package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinActDialog;

/**
 * The quiz screen's coin-quiz start: a video, and once it has rewarded and closed, one of today's
 * rounds is used.
 */
public class CoinDatiHost extends SimpleRewardedVideoAdListener implements CoinActDialog.CoinActListener {

    public final DatiActivity activity;
    public final CoinActDialog dialog;
    public boolean rewarded;

    public CoinDatiHost(DatiActivity activity, CoinActDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        if (!AdHelper.showAd(activity, AppConfig.AdSlot.getCoinDatiId(), this)) {
            AdHelper.loadAd(activity, AppConfig.AdSlot.getCoinDatiId());
            ToastUtil.show(activity.getString(R.string.reward_loading));
        }
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        if (!rewarded) {
            return;
        }
        int left = SpHelper.getInt("coin_chong_num", DatiConstants.coinDatiDayNum) - 1;
        SpHelper.putInt("coin_chong_num", left);
        activity.mRedNumTv.setText(left + "/" + DatiConstants.coinDatiDayNum);
        dialog.dismiss();
    }
}
