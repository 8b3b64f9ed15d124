/*
 * Builds ad adapters for a mixed full-screen placement that accepts banner, native, feed-list and
 * interstitial line items, and holds the native layout those adapters use. createAdapter checks
 * the line item's impression cap and pace through ShowRecorder, asks AdapterFactory for an
 * adapter, then hands it the loader's network configs, ad config and the current layout. The three
 * layout setters keep only the most recently set kind of layout. onAdClosed drops close events
 * from banner, native and feed-list items, and the static helpers let outside code reach the base
 * close handling directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.UnityNativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.core.custom.CustomNative;

/**
 * Each field below is set on the controller before loading and is read when each new adapter is
 * configured.
 */
public class AdController extends BaseAdLoader<AdAdapter> {
    public INativeAdLayoutPolicy layoutPolicy;
    public NativeAdLayout nativeAdLayout;
    public MultiStyleNativeAdLayout multiStyleLayout;
    /**
     * Set through setReady and read through the static readyOf.
     */
    public boolean ready;

    public AdController(Context context) {
        super(context);
        // The log tag is the MixFullScreen type name, so every log line from this loader carries
        // that label.
        this.TAG = AdType.MixFullScreen.getName();
    }

    @Override
    @NonNull
    public AdLoader.LoadResult createAdapter(LineItem lineItem) {
        AdLoader.LoadResult<AdAdapter> result = new AdLoader.LoadResult<>();
        // Only these four ad types are accepted; any other type falls through to the error built
        // below.
        if (lineItem.getAdType() == AdType.Banner || lineItem.getAdType() == AdType.Native || lineItem.getAdType() == AdType.FeedList || lineItem.getAdType() == AdType.Interstitial) {
            // The cap is checked before the pace, so a line item that fails both reports only the
            // cap error.
            if (ShowRecorder.getInstance().isOverImpCap(lineItem)) {
                result.error = AdError.OVER_IMP_CAP().appendError(lineItem.getImpressionCap().toString());
            } else if (ShowRecorder.getInstance().isInImpPace(lineItem)) {
                result.error = AdError.IN_IMP_PACE().appendError(lineItem.getImpressionPace().toString());
            } else {
                AdAdapter adapter = AdapterFactory.create(this.mContext, lineItem);
                // A null adapter, or one that is not one of these four classes, is rejected; the
                // error text below tells the two cases apart.
                if ((adapter instanceof CustomBanner) || (adapter instanceof CustomNative) || (adapter instanceof CustomInterstitial) || (adapter instanceof CustomFeedList)) {
                    result.data = adapter;
                    if (adapter instanceof CustomBanner) {
                        CustomBanner customBanner = (CustomBanner) adapter;
                        customBanner.setNetworkConfigs(this.mNetworkConfigs);
                        customBanner.setAdConfig(this.mAdConfig);
                    } else if (adapter instanceof CustomNative) {
                        CustomNative customNative = (CustomNative) adapter;
                        // All three layout overloads are called. The setters on this class leave
                        // at most one of these fields non-null, except setUnityNativeAdLayout,
                        // which replaces only nativeAdLayout.
                        customNative.setNativeAdLayout(this.nativeAdLayout);
                        customNative.setNativeAdLayout(this.layoutPolicy);
                        customNative.setNativeAdLayout(this.multiStyleLayout);
                        customNative.setNetworkConfigs(this.mNetworkConfigs);
                        customNative.setAdConfig(this.mAdConfig);
                    } else if (adapter instanceof CustomInterstitial) {
                        CustomInterstitial customInterstitial = (CustomInterstitial) adapter;
                        customInterstitial.setNetworkConfigs(this.mNetworkConfigs);
                        customInterstitial.setAdConfig(this.mAdConfig);
                    } else {
                        CustomFeedList customFeedList = (CustomFeedList) adapter;
                        // A feed-list adapter here asks for a single ad.
                        customFeedList.setCount(1);
                        customFeedList.setNativeAdLayout(this.nativeAdLayout);
                        customFeedList.setNativeAdLayout(this.layoutPolicy);
                        customFeedList.setNativeAdLayout(this.multiStyleLayout);
                        customFeedList.setNetworkConfigs(this.mNetworkConfigs);
                        customFeedList.setAdConfig(this.mAdConfig);
                    }
                } else {
                    result.error = AdError.INVALID_REQUEST().appendError("LineItem[" + lineItem.getId() + "]" + (adapter != null ? " Is Not For MixFullScreen" : " Create Adapter Failed"));
                }
            }
            return result;
        }
        result.error = AdError.INVALID_REQUEST().appendError("LineItem AdType[" + lineItem.getAdType().getName() + "] Can't Be Used In MixFullScreen");
        return result;
    }

    @Override
    public void onAdClosed(String lineItemId) {
        LineItem lineItem = this.mMediator.findLineItem(lineItemId);
        // Close events from banner, native and feed-list items stop here. Interstitial items and
        // ids that findLineItem cannot resolve go on to the base handling.
        if (lineItem != null && (lineItem.getAdType() == AdType.Banner || lineItem.getAdType() == AdType.Native || lineItem.getAdType() == AdType.FeedList)) {
            return;
        }
        super.onAdClosed(lineItemId);
    }

    /**
     * Logs the call, then runs the same loadAd path as any other load.
     */
    public void loadUnity() {
        LogUtil.d(this.TAG, "loadAdUnity");
        loadAd();
    }

    /**
     * Clears any policy or multi-style layout and logs that it was replaced, so only this fixed
     * layout reaches new adapters.
     */
    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        if (this.layoutPolicy != null) {
            this.layoutPolicy = null;
            LogUtil.e(this.TAG, "NativeAdLayout Will Override NativeAdLayoutPolicy");
        }
        if (this.multiStyleLayout != null) {
            this.multiStyleLayout = null;
            LogUtil.e(this.TAG, "NativeAdLayout Will Override MultiStyleNativeAdLayout");
        }
        this.nativeAdLayout = nativeAdLayout;
    }

    /**
     * Clears any fixed or multi-style layout, so only this policy reaches new adapters.
     */
    public void setNativeAdLayoutPolicy(INativeAdLayoutPolicy nativeLayoutPolicy) {
        if (this.nativeAdLayout != null) {
            this.nativeAdLayout = null;
            LogUtil.e(this.TAG, "NativeAdLayoutPolicy Will Override NativeAdLayout");
        }
        if (this.multiStyleLayout != null) {
            this.multiStyleLayout = null;
            LogUtil.e(this.TAG, "NativeAdLayoutPolicy Will Override MultiStyleNativeAdLayout");
        }
        this.layoutPolicy = nativeLayoutPolicy;
    }

    /**
     * Clears any fixed layout or policy, so only this multi-style layout reaches new adapters.
     */
    public void setMultiStyleNativeAdLayout(MultiStyleNativeAdLayout multiStyleNativeAdLayout) {
        if (this.nativeAdLayout != null) {
            this.nativeAdLayout = null;
            LogUtil.e(this.TAG, "MultiStyleNativeAdLayout Will Override NativeAdLayout");
        }
        if (this.layoutPolicy != null) {
            this.layoutPolicy = null;
            LogUtil.e(this.TAG, "MultiStyleNativeAdLayout Will Override NativeAdLayoutPolicy");
        }
        this.multiStyleLayout = multiStyleNativeAdLayout;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void loadAdInLayout(Activity activity, NativeAdLayout layout) {
        // The display work runs in AdShowRunnable on the UI thread, with this controller, the
        // activity and the layout passed in.
        runOnUiThread(new AdShowRunnable(this, activity, layout));
    }

    public void loadAdDefault() {
        // Runs the same UI-thread display path with no activity and no layout.
        loadAdInLayout(null, null);
    }

    public void setUnityNativeAdLayout(UnityNativeAdLayout unityNativeAdLayout) {
        // A null argument leaves the current layout unchanged. Otherwise the converted layout
        // replaces only nativeAdLayout; the policy and multi-style fields keep their values.
        if (unityNativeAdLayout != null) {
            LogUtil.d(this.TAG, "setUnityNativeAdLayout: " + unityNativeAdLayout);
            this.nativeAdLayout = unityNativeAdLayout.toNativeAdLayout(this.mContext);
        }
    }

    public static boolean readyOf(AdController adController) {
        return adController.ready;
    }

    /**
     * Either static entry point lets code outside this class close a banner, native or feed-list
     * line item that onAdClosed would otherwise drop.
     */
    public static void notifySuperAdClosedAlt(AdController adController, String lineItemId) {
        adController.superOnAdClosed(lineItemId);
    }

    public static void notifySuperAdClosed(AdController adController, String lineItemId) {
        adController.superOnAdClosed(lineItemId);
    }

    // bypasses the filtering done in onAdClosed
    private void superOnAdClosed(String lineItemId) {
        super.onAdClosed(lineItemId);
    }
}
