/*
 * Runnable that tells the loader's ad listener the video completed; the listener must be a
 * RewardedVideoAdListener or the cast throws.
 */
package unnamed;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

public class VideoCompletedRunnable implements Runnable {
    public final BaseAdLoader owner;

    public VideoCompletedRunnable(BaseAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((RewardedVideoAdListener) owner.mAdListener).onVideoCompleted();
    }
}
