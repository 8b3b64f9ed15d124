/*
 * Holds one line item and tracks its state in an AdStatus. innerLoadAd checks innerCanLoad, marks
 * the status loading, makes a fresh request id and then calls the subclass's loadAd; anything
 * thrown there is turned into a load failure. innerIsReady needs both a loaded status and the
 * subclass's isReady. innerDestroy marks the adapter consumed before calling destroy. Each inner*
 * wrapper logs and swallows throws from subclass code instead of passing them on.
 */
package unnamed;

import android.content.Context;

import com.tornerel.ads.core.api.ad.config.AdConfig;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.internal.bid.BidLossNotice;
import com.tornerel.ads.core.internal.bid.BidWinNotice;

import java.util.UUID;

/**
 * Base of every network adapter. The mediator drives it through the inner* methods; the network
 * side reports through {@link #getAdListener()}, whose calls become notify* and reach the
 * mediator keyed by the line item id.
 */
public abstract class AdAdapter {
    public final String TAG;
    public final Context mContext;
    public final ILineItem mLineItem;
    public final AdStatus mStatus = new AdStatus(this);
    public AdEventListener mInnerAdListener;
    public HeaderBiddingListener mHeaderBiddingListener;
    public NetworkConfigs mNetworkConfigs;
    public AdConfig mAdConfig;
    public String mRequestId = "";
    public AdListener mAdListener;

    public AdAdapter(Context context, ILineItem lineItem) {
        mContext = context;
        mLineItem = lineItem;
        // Joins the ad type name and the line item name, so log lines from different line items of
        // one network can be told apart.
        TAG = lineItem.getAdType().getName() + "_" + lineItem.getName();
    }

    public abstract void loadAd();

    public abstract void destroy();

    /**
     * The base answer is true, so unless a subclass overrides it, innerIsReady depends only on the
     * status being loaded.
     */
    public boolean isReady() {
        return true;
    }

    /**
     * In seconds; a load running longer counts as timed out.
     */
    public int getMaxLoadTime() {
        return 60;
    }

    /**
     * The listener the network side reports to.
     */
    public AdListener getAdListener() {
        // Created on first use and then reused, so the network side always reports to the same
        // instance.
        if (mAdListener == null) {
            mAdListener = new AdapterListener(this);
        }
        return mAdListener;
    }

    public void setAdListener(AdEventListener listener) {
        mInnerAdListener = listener;
    }

    public void setHeaderBiddingListener(HeaderBiddingListener listener) {
        mHeaderBiddingListener = listener;
    }

    public void setNetworkConfigs(NetworkConfigs networkConfigs) {
        mNetworkConfigs = networkConfigs;
    }

    public void setAdConfig(AdConfig adConfig) {
        mAdConfig = adConfig;
    }

    public <C> C getNetworkConfigOrGlobal(Class<C> clazz) {
        // A config set for this request wins. The global config of the class is used when no
        // NetworkConfigs was set or it holds none of that class.
        C config = mNetworkConfigs != null ? mNetworkConfigs.getNetworkConfig(clazz) : null;
        return config != null ? config : NetworkConfigs.getGlobalNetworkConfig(clazz);
    }

    public ILineItem getLineItem() {
        return mLineItem;
    }

    public int getNetworkId() {
        return mLineItem.getNetworkId();
    }

    public AdStatus getStatus() {
        return mStatus;
    }

    public void generateLineItemRequestId() {
        // A new random UUID for each load attempt, so callbacks of different attempts carry
        // different ids.
        mRequestId = UUID.randomUUID().toString();
    }

    public String getLineItemRequestId() {
        return mRequestId;
    }

    public void setConsumed() {
        mStatus.markConsumed();
    }

    public void logLoadSpentTime() {
        LogUtil.d(TAG, "Load SpentTime is " + mStatus.getLoadSpentTime() / 1000f + "s");
    }

    public boolean innerCanLoad() {
        // A load that is still running blocks a new one, unless it has timed out; then a stuck
        // load can be started again.
        return !mStatus.isLoading() || mStatus.isTimeout();
    }

    /**
     * @return true if a load was started.
     */
    public boolean innerLoadAd() {
        if (!innerCanLoad()) {
            return false;
        }
        // The status is marked loading before loadAd runs. A failure reported synchronously from
        // inside loadAd then marks it failed afterwards, instead of being overwritten.
        mStatus.markLoading();
        generateLineItemRequestId();
        // Catching Error as well as Exception keeps failures such as linkage errors from a network
        // library inside the adapter. true is still returned, because the attempt started and its
        // failure has already been reported.
        try {
            loadAd();
        } catch (Exception | Error e) {
            LogUtil.e(TAG, "loadAd", e);
            notifyAdLoadFailed(AdError.INTERNAL_ERROR().appendError(e.toString()));
        }
        return true;
    }

    public boolean innerIsReady() {
        try {
            // The status is checked first, so the subclass's isReady runs only once a load has
            // completed.
            return mStatus.isLoaded() && isReady();
        } catch (Exception | Error e) {
            LogUtil.e(TAG, "isReady", e);
            return false;
        }
    }

    public void innerDestroy() {
        // The adapter is marked consumed before destroy runs, so it counts as consumed even if
        // destroy throws.
        mStatus.markConsumed();
        try {
            destroy();
        } catch (Exception | Error e) {
            LogUtil.e(TAG, "destroy", e);
        }
    }

    /**
     * No adapter in this build bids; a line item marked header bidding then fails its bid.
     */
    public boolean innerHeaderBidding() {
        return false;
    }

    public boolean innerCanHeaderBidding() {
        return false;
    }

    public boolean innerIsHeaderBiddingReady() {
        return false;
    }

    public void innerNotifyHeaderBiddingWin(BidWinNotice notice) {
    }

    public void innerNotifyHeaderBiddingLoss(BidLossNotice notice) {
    }

    public void notifyAdLoaded() {
    }

    public void notifyAdLoadFailed(AdError error) {
        LogUtil.d(TAG, "# ad load failed: " + error);
        // Besides logging, this moves the shared AdStatus to failed.
        mStatus.markFailed();
    }

    public void notifyAdShown() {
    }

    public void notifyAdClicked() {
    }

    public void notifyAdClosed() {
    }

    /**
     * Maps the network side's AdListener calls onto the adapter's notify methods.
     */
    public static class AdapterListener implements AdListener {
        /**
         * Each callback forwards to the matching notify method on the calling thread, with no
         * thread switch.
         */
        public final AdAdapter adapter;

        public AdapterListener(AdAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onAdLoaded() {
            adapter.notifyAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            adapter.notifyAdLoadFailed(adError);
        }

        @Override
        public void onAdShown() {
            adapter.notifyAdShown();
        }

        @Override
        public void onAdClicked() {
            adapter.notifyAdClicked();
        }

        @Override
        public void onAdClosed() {
            adapter.notifyAdClosed();
        }
    }
}
