package unnamed;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinActDialog;

/**
 * The quiz screen's coin-quiz start: a video, and once it has closed (CoinRewardListener) one of
 * today's rounds is used and the coin quiz opens.
 */
public class CoinQuizStartListener implements CoinActDialog.CoinActListener {

    public final DatiActivity activity;
    public final CoinActDialog dialog;

    public CoinQuizStartListener(DatiActivity activity, CoinActDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        if (!AdHelper.showAd(activity, AppConfig.AdSlot.getCoinDatiId(), new CoinRewardListener(this))) {
            AdHelper.loadAd(activity, AppConfig.AdSlot.getCoinDatiId());
            ToastUtil.show(activity.getString(R.string.reward_loading));
        }
    }
}
