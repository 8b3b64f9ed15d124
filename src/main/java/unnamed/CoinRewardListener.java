/*
 * When the rewarded video closes, it spends one of the day's coin-quiz chances, updates the
 * counter text, opens the coin quiz, dismisses the dialog and preloads the next ad.
 */
package unnamed;

import android.content.Intent;

import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;

public class CoinRewardListener extends SimpleRewardedVideoAdListener {

    public final CoinQuizStartListener owner;

    public CoinRewardListener(CoinQuizStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The stored count defaults to the daily limit, so on a fresh store a limit of 5 becomes 4
        // and the label reads "4/5".
        int left = SpHelper.getInt("coin_chong_num", DatiConstants.coinDatiDayNum);
        left--;
        SpHelper.putInt("coin_chong_num", left);
        owner.activity.mRedNumTv.setText(left + "/" + DatiConstants.coinDatiDayNum);
        owner.activity.startActivity(new Intent(owner.activity, CoinDatiActivity.class));
        owner.dialog.dismiss();
        // Requests the next ad for the same coin-quiz slot only after the current one has closed.
        AdHelper.loadAd(owner.activity, AppConfig.AdSlot.getCoinDatiId());
    }
}
