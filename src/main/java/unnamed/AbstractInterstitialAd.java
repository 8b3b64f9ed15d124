/*
 * Manages the lifecycle of an interstitial ad on top of BaseNativeAd: loading, showing, clicks,
 * closing and a show timeout. Load, shown, click and close events each pass through a notify
 * method, which updates the shared status, tracks the event once per load through
 * TorneRelAdsTracker and forwards it to mInnerAdListener. Showing goes through innerShow, which
 * posts an InterstitialShowTask on a main-thread handler. The same handler receives
 * MSG_SHOW_TIMEOUT and marks the ad consumed. Subclasses implement show(Activity) and may override
 * getInterstitialData to add detail to click tracking.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.contentinfo.InterstitialData;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.lang.ref.WeakReference;

public abstract class AbstractInterstitialAd extends BaseNativeAd {
    /**
     * Returned by getMaxShowTime, which the timeout handler logs with an "s" suffix, so the value
     * is read as seconds.
     */
    public static final int MAX_SHOW_TIME = 180;
    /**
     * Bound to the main looper; it runs the posted show task and receives the timeout message.
     */
    public Handler mUIHandler;
    /**
     * Once-per-load guards for the shown, click and close tracking; notifyAdLoaded resets all
     * three to false.
     */
    public boolean mHasTrackShown;
    public boolean mHasTrackClick;
    public boolean mHasTrackClose;
    /**
     * Set by innerShow before the show task is posted and cleared on the first close, so a second
     * innerShow during a show does nothing.
     */
    public boolean mIsShowing;
    /**
     * What-code that notifyAdLoaded and notifyAdClosed remove from the handler, cancelling any
     * pending timeout.
     */
    public static final int MSG_SHOW_TIMEOUT = 4098;

    public AbstractInterstitialAd(Context context, ILineItem lineItem) {
        super(context, lineItem);
        // The handler holds the ad only through a WeakReference, so a pending message does not
        // keep the ad reachable.
        this.mUIHandler = new AbstractInterstitialAd.ShowTimeoutHandler(this);
    }

    @Deprecated
    public void show() {
    }

    @Deprecated
    public boolean isShown() {
        return this.mIsShowing;
    }

    public abstract void show(@Nullable Activity activity);

    /**
     * Wraps the subclass override so that any Exception or Error gives an empty InterstitialData,
     * and click tracking still goes ahead.
     */
    final InterstitialData innerGetInterstitialData() {
        try {
            return this.getInterstitialData();
        } catch (Exception | Error e) {
            e.printStackTrace();
            return new InterstitialData();
        }
    }

    @Deprecated
    public void innerShow() {
        Context context = this.mContext;
        // Passes the stored context if it is an Activity and null otherwise.
        this.innerShow(context instanceof Activity ? (Activity) context : null);
    }

    public void innerShow(@Nullable Activity activity) {
        // A show starts only when the ad is ready and not already showing. The flag is set before
        // posting, so a repeat call made before the task runs is ignored.
        if (this.innerIsReady()) {
            if (!this.mIsShowing) {
                this.mIsShowing = true;
                this.mUIHandler.post(new InterstitialShowTask(this, activity));
            }
        }

    }

    public InterstitialData getInterstitialData() {
        return new InterstitialData();
    }

    @Override
    public void notifyAdLoaded() {
        super.notifyAdLoaded();
        this.mUIHandler.removeMessages(MSG_SHOW_TIMEOUT);
        this.mHasTrackShown = false;
        this.mHasTrackClick = false;
        this.mHasTrackClose = false;
        // A load that arrives while the status is not loading counts as auto-loaded: it gets a new
        // request id and its request is tracked here. A requested load is marked loaded and its
        // load time is logged.
        if (!this.getStatus().isLoading()) {
            LogUtil.d(this.TAG, "# ad auto request loaded");
            this.getStatus().setAutoLoaded();
            this.generateLineItemRequestId();
            TorneRelAdsTracker.getInstance().trackAdRequest(this.mLineItem, this.getLineItemRequestId());
        } else {
            LogUtil.d(this.TAG, "# ad loaded");
            this.getStatus().markLoaded();
            this.logLoadSpentTime();
        }

        if (this.mInnerAdListener != null) {
            this.mInnerAdListener.onAdLoaded(this.mLineItem.getLineItem());
        }

    }

    @Override
    public void notifyAdShown() {
        super.notifyAdShown();
        // The listener hears onAdShown only for the first shown event after each load; later ones
        // are only logged.
        if (!this.mHasTrackShown) {
            this.mHasTrackShown = true;
            LogUtil.d(this.TAG, "# ad shown");
            this.getStatus().markShown(null);
            if (this.mInnerAdListener != null) {
                this.mInnerAdListener.onAdShown(this.mLineItem.getLineItem());
            }
        } else {
            LogUtil.d(this.TAG, "# ad shown again");
        }

    }

    @Override
    public void notifyAdClicked() {
        super.notifyAdClicked();
        if (!this.mHasTrackClick) {
            this.mHasTrackClick = true;
            LogUtil.d(this.TAG, "# ad clicked");
            TorneRelAdsTracker.getInstance().trackAdClicked(this.mLineItem, this.getLineItemRequestId(), this.innerGetInterstitialData());
        } else {
            LogUtil.d(this.TAG, "# ad clicked again");
        }

        // Click tracking happens once per load, but the listener is told of every click.
        if (this.mInnerAdListener != null) {
            this.mInnerAdListener.onAdClicked(this.mLineItem.getLineItem());
        }
    }

    @Override
    public void notifyAdLoadFailed(AdError error) {
        super.notifyAdLoadFailed(error);
        if (this.mInnerAdListener != null) {
            this.mInnerAdListener.onAdFailedToLoad(this.mLineItem.getLineItem(), error);
        }

    }

    @Override
    public void notifyAdClosed() {
        super.notifyAdClosed();
        // Closing cancels the timeout. Only the first close marks the ad consumed, clears
        // mIsShowing and notifies the listener.
        this.mUIHandler.removeMessages(MSG_SHOW_TIMEOUT);
        if (!this.mHasTrackClose) {
            this.mHasTrackClose = true;
            LogUtil.d(this.TAG, "# ad closed");
            this.setConsumed();
            this.mIsShowing = false;
            if (this.mInnerAdListener != null) {
                this.mInnerAdListener.onAdClosed(this.mLineItem.getLineItem());
            }
        } else {
            LogUtil.d(this.TAG, "# ad closed again");
        }

    }

    @Override
    public int getMaxLoadTime() {
        // Fixed load-time limit for interstitials, overriding the base value.
        return 60;
    }

    public int getMaxShowTime() {
        return MAX_SHOW_TIME;
    }

    private static class ShowTimeoutHandler extends Handler {
        public WeakReference<AbstractInterstitialAd> adRef;

        public ShowTimeoutHandler(AbstractInterstitialAd ad) {
            super(Looper.getMainLooper());
            this.adRef = new WeakReference<>(ad);
        }

        /**
         * Does nothing if the ad has been collected. On MSG_SHOW_TIMEOUT it marks the ad consumed
         * without closing it.
         */
        public void handleMessage(Message message) {
            super.handleMessage(message);
            AbstractInterstitialAd ad = this.adRef.get();
            if (ad != null) {
                if (message.what == MSG_SHOW_TIMEOUT) {
                    LogUtil.d(ad.TAG, "Reach MaxShowTime: " + ad.getMaxShowTime() + "s");
                    ad.setConsumed();
                }

            }
        }
    }
}
