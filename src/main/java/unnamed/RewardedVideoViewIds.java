package unnamed;

import com.ixmerix.dati.money.billionaire.R;

/**
 * View ids of the rewarded video controls (time left, close, mute), in the app's R.
 */
public class RewardedVideoViewIds {
    public static final int textView_time = R.id.textView_time;
    public static final int imageview_close = R.id.imageview_close;
    public static final int imageView_mute = R.id.imageView_mute;
}
