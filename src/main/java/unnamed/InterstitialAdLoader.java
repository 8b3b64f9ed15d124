/*
 * Interstitial version of BaseAdLoader. createAdapter checks a LineItem and builds an adapter for
 * it. The show methods take a ready adapter from the base class and display it. createAdapter
 * rejects items of another ad type, items over their impression cap or still inside their
 * impression pace, and items whose factory result is null or not a CustomInterstitial. Accepted
 * adapters receive the loader's network configs and ad config.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomInterstitial;

import java.util.List;

/**
 * Load ad logic of Interstitial
 */

public class InterstitialAdLoader extends BaseAdLoader<AbstractInterstitialAd> {

    public InterstitialAdLoader(Context context) {
        super(context);
        TAG = AdType.Interstitial.getName();
    }

    @NonNull
    @Override
    public AdLoader.LoadResult createAdapter(LineItem lineItem) {
        AdLoader.LoadResult loadResult = new AdLoader.LoadResult<>();
        // The do/while(false) lets each failed check break straight to the single return with its
        // error set. The success path breaks out with data set instead.
        do {
            if (lineItem.getAdType() != AdType.Interstitial) {
                loadResult.error = AdError.INVALID_REQUEST().appendError("LineItem AdType[" +
                    lineItem.getAdType().getName() + "] Can't Be Used In Interstitial");
                break;
            }

            // The cap is checked before the pace, so an item that fails both reports OVER_IMP_CAP.
            if (ShowRecorder.getInstance().isOverImpCap(lineItem)) {
                loadResult.error = AdError.OVER_IMP_CAP().appendError(lineItem.getImpressionCap().toString());
                break;
            } else if (ShowRecorder.getInstance().isInImpPace(lineItem)) {
                loadResult.error = AdError.IN_IMP_PACE().appendError(lineItem.getImpressionPace().toString());
                break;
            }

            AdAdapter adapter = AdapterFactory.create(mContext, lineItem);
            if (adapter instanceof CustomInterstitial) {
                loadResult.data = adapter;
                ((CustomInterstitial)loadResult.data).setNetworkConfigs(mNetworkConfigs);
                ((CustomInterstitial)loadResult.data).setAdConfig(mAdConfig);
                break;
            }

            // Reached only when the factory gave null or a non-interstitial adapter, and the
            // message tells the two cases apart.
            loadResult.error = AdError.INVALID_REQUEST().appendError(
                "LineItem[" + lineItem.getName() + "]" + (adapter != null ? " Is Not Interstitial"
                    : " Create Adapter Failed"));
        } while(false);

        return loadResult;
    }

    @Deprecated
    public void showAd() {
        // When no adapter is ready, the call logs nothing and shows nothing.
        AbstractInterstitialAd adapter = getReadyAdapter();
        if (adapter != null) {
            LogUtil.d(TAG, "show");
            adapter.innerShow();
        }
    }

    public void showAdWithActivity(Activity activity) {
        AbstractInterstitialAd adapter = getReadyAdapter();
        if (adapter != null) {
            LogUtil.d(TAG, "show");
            adapter.innerShow(activity);
        }
    }

    /**
     * 当确定使用某几家的广告时，可以指定展示广告的networkId
     */
    @Deprecated
    public void showAdForNetworks(int... networkIds) {
        LogUtil.d(TAG, "show, networkIds is:");
        for (int networkId : networkIds) {
            LogUtil.d(TAG, "networkId : " + networkId);
        }
        // Shows the first ready adapter, in list order, whose network id equals any of the given
        // ids, then returns. With no ids, a null list or no match, nothing is shown.
        List<AbstractInterstitialAd> abstractAdapters = getReadyAdapterList();
        if (abstractAdapters != null) {
            for (AbstractInterstitialAd abstractAdapter : abstractAdapters) {
                int currentNetworkId = abstractAdapter.getNetworkId();
                for (int newNetworkId : networkIds) {
                    if (newNetworkId == currentNetworkId) {
                        LogUtil.d(TAG, "show with networkId: " + newNetworkId);
                        abstractAdapter.innerShow();
                        return;
                    }
                }
            }
        }
    }
}
