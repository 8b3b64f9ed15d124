package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * The hint's video: once it has rewarded, the right answer is shown.
 */
public class VideoAdListener extends SimpleRewardedVideoAdListener {

    public final DatiActivity activity;

    public VideoAdListener(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        activity.showAnswerTip();
    }
}
