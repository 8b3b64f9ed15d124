package unnamed;

import android.app.Activity;
import android.content.Context;

import com.ixmerix.dati.money.billionaire.activity.CommonWebActivity;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

/**
 * Rewarded videos of the activity screens (over AdHelper), their statistics, and the pages they
 * open in the app's web screen.
 */
public class RewardVideoHelper {

    public static void preload(String slotId, Context context) {
        AdHelper.loadAd(context, slotId);
    }

    public static boolean show(String slotId, Activity activity) {
        return AdHelper.showAd(activity, slotId);
    }

    /** False when the video is not ready: nothing is shown and the callback hears nothing. */
    public static boolean show(String slotId, Activity activity, RewardedVideoAdListener callback) {
        return AdHelper.showAd(activity, slotId, callback);
    }

    public static void trackRequest(String scene) {
        Analytics.getInstance().onEvent("reward_video", "request", scene);
    }

    public static void trackShow(String scene) {
        Analytics.getInstance().onEvent("reward_video", "show", scene);
    }

    /** Opens the page in the app's web screen for pages by url. */
    public static void open(String url, Activity activity) {
        CommonWebActivity.open(activity, "", url, -1);
    }

    /**
     * A video callback whose close is onDialogDismiss.
     */
    public static class Callback extends SimpleRewardedVideoAdListener {
        @Override
        public void onAdClosed() {
            onDialogDismiss();
        }

        public void onDialogDismiss() {
        }
    }
}
