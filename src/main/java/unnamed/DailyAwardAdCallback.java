package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

import com.ixmerix.dati.money.billionaire.fragment.DatiFragment;

/**
 * The daily award's video: once it has rewarded and closed, the dialog goes and the award is
 * claimed.
 */
public class DailyAwardAdCallback extends SimpleRewardedVideoAdListener {

    public final DailyAwardListener listener;
    public boolean rewarded;

    public DailyAwardAdCallback(DailyAwardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        if (rewarded) {
            listener.dialog.dismiss();
            DatiFragment.accessShowDailyAward(listener.fragment);
        }
    }
}
