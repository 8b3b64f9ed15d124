package unnamed;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

public class RewardFailedRunnable implements Runnable {
    public final AdLoader2 owner;

    public RewardFailedRunnable(AdLoader2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((RewardedVideoAdListener) owner.mAdListener).onRewardFailed();
    }
}
