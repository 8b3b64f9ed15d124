/*
 * After getAdView, each notify method logs the event and updates the adapter status where one
 * applies. It then forwards the event to mInnerAdListener keyed by mLineItem.getLineItem(), and
 * skips forwarding when no listener is set. innerGetAdView is the guarded way to fetch the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * Base of the banner adapters: hands out the banner view, which refreshes itself every
 * refresh interval (seconds, 0 = never). Its events reach the mediator by line item id.
 */
public abstract class BannerAdapter extends AdAdapter {
    public int mRefreshInterval;

    public BannerAdapter(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public abstract View getAdView();

    public View innerGetAdView() {
        // The adapter is marked consumed before the subclass call, so it stays consumed even when
        // getAdView throws.
        setConsumed();
        try {
            return getAdView();
        } catch (Exception | Error e) {
            LogUtil.e(TAG, "getAdView", e);
            return null;
        }
    }

    public int getRefreshInterval() {
        return mRefreshInterval;
    }

    public void setRefreshInterval(int refreshInterval) {
        mRefreshInterval = refreshInterval;
    }

    @Override
    public void notifyAdLoaded() {
        LogUtil.d(TAG, "# ad loaded");
        // The status is marked loaded before the load time is logged and the listener is told, so
        // a listener that checks the status sees it loaded.
        getStatus().markLoaded();
        logLoadSpentTime();
        if (mInnerAdListener != null) {
            mInnerAdListener.onAdLoaded(mLineItem.getLineItem());
        }
    }

    @Override
    public void notifyAdLoadFailed(AdError error) {
        // The base class handles the failure first; the listener then receives the same error.
        super.notifyAdLoadFailed(error);
        if (mInnerAdListener != null) {
            mInnerAdListener.onAdFailedToLoad(mLineItem.getLineItem(), error);
        }
    }

    @Override
    public void notifyAdShown() {
        LogUtil.d(TAG, "# ad shown");
        getStatus().markShown(null);
        if (mInnerAdListener != null) {
            mInnerAdListener.onAdShown(mLineItem.getLineItem());
        }
    }

    @Override
    public void notifyAdClicked() {
        LogUtil.d(TAG, "# ad clicked");
        if (mInnerAdListener != null) {
            mInnerAdListener.onAdClicked(mLineItem.getLineItem());
        }
    }

    @Override
    public void notifyAdClosed() {
        // Closing is likewise only logged and forwarded; the shown and loaded marks stay as they
        // were.
        LogUtil.d(TAG, "# ad closed");
        if (mInnerAdListener != null) {
            mInnerAdListener.onAdClosed(mLineItem.getLineItem());
        }
    }
}
