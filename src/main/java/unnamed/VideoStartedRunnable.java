/*
 * Runnable that reports a started video to the loader's listener, which it casts to
 * RewardedVideoAdListener.
 */
package unnamed;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

public class VideoStartedRunnable implements Runnable {
    public final BaseAdLoader owner;

    public VideoStartedRunnable(BaseAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((RewardedVideoAdListener) owner.mAdListener).onVideoStarted();
    }
}
