/*
 * Base of the native adapters. It builds the ad view through the subclass's getAdView, choosing
 * the layout in this order: one passed in, then the one set directly, then the one the policy
 * gives for the line item. Building marks the ad consumed, and any throwable from the subclass is
 * logged and turned into a null view. Load, show, click and close events update the status where
 * noted and reach the inner listener with the line item's value.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * Base of the native adapters: builds the ad view in the given layout, else in the layout set on
 * the loader. Its events reach the mediator by line item id.
 */
public abstract class NativeAdapter extends BaseNativeAd {
    /**
     * Set directly, this layout takes precedence over the policy.
     */
    public NativeAdLayout mNativeAdLayout;
    /**
     * Asked for a layout only when no layout was set directly.
     */
    public INativeAdLayoutPolicy mLayoutPolicy;
    public MultiStyleNativeAdLayout mMultiStyleLayout;

    public NativeAdapter(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public abstract View getAdView(Context context, NativeAdLayout layout);

    public void setNativeAdLayout(NativeAdLayout layout) {
        mNativeAdLayout = layout;
    }

    public void setNativeAdLayout(INativeAdLayoutPolicy layoutPolicy) {
        mLayoutPolicy = layoutPolicy;
    }

    public void setNativeAdLayout(MultiStyleNativeAdLayout multiStyleLayout) {
        mMultiStyleLayout = multiStyleLayout;
    }

    /**
     * Uses the context the adapter was built with.
     */
    public View innerGetAdView() {
        return innerGetAdView(mContext);
    }

    public View innerGetAdView(NativeAdLayout layout) {
        return innerGetAdView(mContext, layout);
    }

    public View innerGetAdView(Context context) {
        NativeAdLayout layout = mNativeAdLayout;
        if (layout == null && mLayoutPolicy != null) {
            layout = mLayoutPolicy.getNativeAdLayout(mLineItem);
        }
        // Passes the result of copy() instead of the stored layout; when neither a layout nor a
        // policy result exists, null reaches getAdView.
        return innerGetAdView(context, layout != null ? layout.copy() : null);
    }

    public View innerGetAdView(Context context, NativeAdLayout layout) {
        // Marked consumed before building, so an adapter whose getAdView throws still counts as
        // consumed.
        setConsumed();
        try {
            return getAdView(context, layout);
        } catch (Exception | Error e) {
            LogUtil.e(TAG, "getAdView", e);
            return null;
        }
    }

    @Override
    public void notifyAdLoaded() {
        // The superclass method is not called; this override marks the status loaded and logs the
        // load time itself.
        LogUtil.d(TAG, "# ad loaded");
        getStatus().markLoaded();
        logLoadSpentTime();
        if (mInnerAdListener != null) {
            mInnerAdListener.onAdLoaded(mLineItem.getLineItem());
        }
    }

    @Override
    public void notifyAdLoadFailed(AdError error) {
        // The superclass handling runs before the inner listener hears of the failure.
        super.notifyAdLoadFailed(error);
        if (mInnerAdListener != null) {
            mInnerAdListener.onAdFailedToLoad(mLineItem.getLineItem(), error);
        }
    }

    @Override
    public void notifyAdShown() {
        LogUtil.d(TAG, "# ad shown");
        // The status is marked shown before the listener is told.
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
        LogUtil.d(TAG, "# ad closed");
        if (mInnerAdListener != null) {
            mInnerAdListener.onAdClosed(mLineItem.getLineItem());
        }
    }
}
