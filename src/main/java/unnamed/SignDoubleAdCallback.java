package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.TaskFragment;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

/**
 * The sign-in double's video: once it has paid out and closed, the double is requested.
 */
public class SignDoubleAdCallback extends SimpleRewardedVideoAdListener {
    public final TaskFragment fragment;
    public boolean rewarded;

    public SignDoubleAdCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        if (rewarded) {
            fragment.requestSignDoubleTask();
        }
    }
}
