/*
 * Acts as both the start dialog's listener and the rewarded video's listener. onStart shows the
 * coin-quiz video with this object as its callback, onRewarded sets a flag, and onAdClosed does
 * anything only when that flag is set. When no video can be shown, a load is started and a toast
 * asks the player to wait, so they must tap again.
 */
package unnamed;

import android.content.Intent;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;
import com.ixmerix.dati.money.billionaire.fragment.DatiFragment;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinActDialog;

/**
 * The quiz tab's coin-quiz start: a video, and once it has rewarded and closed, one of today's
 * rounds is used and the coin quiz opens.
 */
public class CoinDialogListener extends SimpleRewardedVideoAdListener implements CoinActDialog.CoinActListener {

    public final DatiFragment fragment;
    public final CoinActDialog dialog;
    /**
     * Set only by onRewarded and never cleared here, so it stays true for the rest of this
     * instance's life.
     */
    public boolean rewarded;

    public CoinDialogListener(DatiFragment fragment, CoinActDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        if (!AdHelper.showAd(fragment.getContext(), AppConfig.AdSlot.getCoinDatiId(), this)) {
            AdHelper.loadAd(fragment.getContext(), AppConfig.AdSlot.getCoinDatiId());
            ToastUtil.show(fragment.getString(R.string.reward_loading));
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
        // With no stored count yet, counting starts from the daily number. For example, a daily
        // number of 3 leaves 2, and the label reads "2/3".
        int left = SpHelper.getInt("coin_chong_num", DatiConstants.coinDatiDayNum) - 1;
        SpHelper.putInt("coin_chong_num", left);
        fragment.mRedNumTv.setText(left + "/" + DatiConstants.coinDatiDayNum);
        dialog.dismiss();
        fragment.startActivity(new Intent(fragment.getContext(), CoinDatiActivity.class));
    }
}
