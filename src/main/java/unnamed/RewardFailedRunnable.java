/*
 * Tells the loader's ad listener the reward failed. The listener must be a
 * RewardedVideoAdListener, or the cast throws.
 */
package unnamed;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

public class RewardFailedRunnable implements Runnable {
    public final BaseAdLoader owner;

    public RewardFailedRunnable(BaseAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((RewardedVideoAdListener) owner.mAdListener).onRewardFailed();
    }
}
