package unnamed;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

public class VideoStartedRunnable implements Runnable {
    public final AdLoader2 owner;

    public VideoStartedRunnable(AdLoader2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((RewardedVideoAdListener) owner.mAdListener).onVideoStarted();
    }
}
