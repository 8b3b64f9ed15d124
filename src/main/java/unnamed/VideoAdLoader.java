/*
 * Loader for rewarded video line items. createAdapter turns a line item into either a
 * ready-configured adapter or an error, never both, and showAd later plays whichever adapter
 * getReadyAdapter returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomRewardedVideo;

/**
 * Load ad logic of RewardedVideo
 */
public class VideoAdLoader extends BaseAdLoader<RewardedVideoAdapter> {

    public VideoAdLoader(Context context) {
        super(context);
        // TAG is the ad type's name, so this loader's log lines carry it.
        TAG = AdType.RewardedVideo.getName();
    }

    @NonNull
    @Override
    public AdLoader.LoadResult createAdapter(LineItem lineItem) {
        AdLoader.LoadResult<RewardedVideoAdapter> loadResult = new AdLoader.LoadResult<>();
        // The checks run in order: wrong ad type, then the impression cap, then pacing. The first
        // that fails sets the error, and no adapter is created.
        if (lineItem.getAdType() != AdType.RewardedVideo) {
            loadResult.error = AdError.INVALID_REQUEST().appendError("LineItem AdType[" + lineItem.getAdType().getName()
                    + "] Can't Be Used In RewardedVideo");
        } else if (ShowRecorder.getInstance().isOverImpCap(lineItem)) {
            loadResult.error = AdError.OVER_IMP_CAP().appendError(lineItem.getImpressionCap().toString());
        } else if (ShowRecorder.getInstance().isInImpPace(lineItem)) {
            loadResult.error = AdError.IN_IMP_PACE().appendError(lineItem.getImpressionPace().toString());
        } else {
            // Only a CustomRewardedVideo is accepted, and it receives the loader's network and ad
            // configs before it is returned. A null factory result and an adapter of another type
            // get different error text.
            AdAdapter adapter = AdapterFactory.create(mContext, lineItem);
            if (adapter instanceof CustomRewardedVideo) {
                CustomRewardedVideo rewardedVideo = (CustomRewardedVideo) adapter;
                rewardedVideo.setNetworkConfigs(mNetworkConfigs);
                rewardedVideo.setAdConfig(mAdConfig);
                loadResult.data = rewardedVideo;
            } else {
                loadResult.error = AdError.INVALID_REQUEST().appendError("LineItem[" + lineItem.getName() + "]"
                        + (adapter != null ? " Is Not RewardedVideo" : " Create Adapter Failed"));
            }
        }
        return loadResult;
    }

    /**
     * Shows the first ready video; the show itself and every callback come later on the UI thread.
     */
    public void showAd(Activity activity) {
        RewardedVideoAdapter adapter = getReadyAdapter();
        // When no adapter is ready, nothing is shown and nothing is reported.
        if (adapter != null) {
            LogUtil.d(TAG, "show");
            adapter.innerShow(activity);
        }
    }
}
