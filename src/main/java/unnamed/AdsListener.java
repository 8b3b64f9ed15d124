package unnamed;

import android.content.Context;

import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

import we.studio.embed.EmbedSDK;

/**
 * The embedded statistics SDK's listener on the ad tracker: a reward or a failed reward becomes
 * {@link EmbedSDK#reportUserADReward}, with the line item as placement and its network id.
 */
public class AdsListener implements TorneRelAdsTracker.Listener {

    private final Context context;

    public AdsListener(EmbedSDK sdk, Context context) {
        this.context = context;
    }

    @Override
    public void onTrack(String event, IAdUnit adUnit, ILineItem lineItem, String requestId, Object value) {
        boolean rewarded = "rewarded".equals(event);
        if (lineItem != null && (rewarded || "reward_failed".equals(event))) {
            EmbedSDK.reportUserADReward(context, event, String.valueOf(rewarded), lineItem.getLineItem(),
                    String.valueOf(lineItem.getNetworkId()));
        }
    }
}
