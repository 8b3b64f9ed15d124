/*
 * Delivers a reward to the ad listener of a BaseAdLoader. A custom reward item configured on the
 * ad unit replaces the one passed in.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.utils.LogUtil;

public class RewardDispatchTask implements Runnable {
    public final BaseAdLoader owner;
    public final RewardedVideoAd.RewardItem rewardItem;

    public RewardDispatchTask(BaseAdLoader owner, RewardedVideoAd.RewardItem item) {
        this.owner = owner;
        this.rewardItem = item;
    }

    public void run() {
        // Any Exception or Error, including a failed cast of mAdListener, is printed rather than
        // thrown out of the runnable.
        try {
            RewardedVideoAd.RewardItem item;
            if (this.owner.mAdUnit.hasCustomRewardItem()) {
                item = this.owner.mAdUnit.getCustomRewardItem();
            } else {
                item = this.rewardItem;
            }

            LogUtil.d(this.owner.TAG, "onRewarded: " + (item != null ? item.toString() : ""));
            ((RewardedVideoAdListener) this.owner.mAdListener).onRewarded(item);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

    }
}
