package unnamed;

import android.app.Activity;

/**
 * Reads the ad content shown by a network's full-screen activity and hands it to the tracking
 * and ad-unit holders (either may be null).
 */
public abstract class RewardActivityHelper {
    public final Activity activity;
    public final TrackInfoHolder trackHolder;
    public final AdUnitInfoHolder unitHolder;

    public RewardActivityHelper(Activity activity, TrackInfoHolder trackHolder, AdUnitInfoHolder unitHolder) {
        this.activity = activity;
        this.trackHolder = trackHolder;
        this.unitHolder = unitHolder;
    }

    public abstract void updateContentInfo();
}
