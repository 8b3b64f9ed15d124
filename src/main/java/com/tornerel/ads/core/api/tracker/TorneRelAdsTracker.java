/*
 * Broadcasts ad lifecycle events from one shared instance to every registered Listener. Each
 * trackX method fixes an event name and routes through track. Per-request events pass a line item
 * and a request id; unit-level events pass an ad unit and a null request id. Listeners live in a
 * copy-on-write list, so a registration made during a broadcast does not disturb the loop, which
 * walks the list as it was when it began.
 */
package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fans the SDK's ad events out to the registered listeners.
 */
public class TorneRelAdsTracker {
    public static final String TAG = "TorneRelAdsTracker";
    /**
     * Built eagerly; getInstance always returns this same object.
     */
    public static final TorneRelAdsTracker sInstance = new TorneRelAdsTracker();
    /**
     * Copy-on-write: each add copies the backing array, which suits rare registration and frequent
     * iteration in track.
     */
    public final List<Listener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * One event: its name, the ad unit or line item it is about, the request id, and a value
     * (spent ms, error or clicked content) where the event has one.
     */
    public interface Listener {
        void onTrack(String event, IAdUnit adUnit, ILineItem lineItem, String requestId, Object value);
    }

    public static TorneRelAdsTracker getInstance() {
        return sInstance;
    }

    public void registerListener(Listener listener) {
        // Skips null and any listener already present by equals, so registering the same one twice
        // still delivers each event once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public final void track(String event, IAdUnit adUnit, ILineItem lineItem, String requestId, Object value) {
        // The log label prefers the line item's name, then the ad unit id, else an empty string;
        // the string is built even when logging is off.
        LogUtil.d(TAG, event + " " + (lineItem != null ? lineItem.getName() : adUnit != null ? adUnit.getId() : ""));
        for (Listener listener : mListeners) {
            // Each listener runs in its own try, so one that throws is logged and the rest still
            // receive the event.
            try {
                listener.onTrack(event, adUnit, lineItem, requestId, value);
            } catch (Exception e) {
                LogUtil.e(TAG, "listener failed", e);
            }
        }
    }

    public void trackAdRequest(ILineItem lineItem, String requestId) {
        track("ad_request", null, lineItem, requestId, null);
    }

    /**
     * spentTime is boxed into the Object value, so listeners receive a Long for ad_loaded,
     * ad_shown and adunit_loaded.
     */
    public void trackAdLoaded(ILineItem lineItem, String requestId, long spentTime) {
        track("ad_loaded", null, lineItem, requestId, spentTime);
    }

    /**
     * For ad_failed and adunit_failed the value is the AdError itself.
     */
    public void trackAdFailedToLoad(ILineItem lineItem, String requestId, AdError error) {
        track("ad_failed", null, lineItem, requestId, error);
    }

    public void trackAdShown(ILineItem lineItem, String requestId, long spentTime) {
        track("ad_shown", null, lineItem, requestId, spentTime);
    }

    /**
     * The click event alone carries the ad's content info as its value.
     */
    public void trackAdClicked(ILineItem lineItem, String requestId, AdContentInfo contentInfo) {
        track("ad_clicked", null, lineItem, requestId, contentInfo);
    }

    public void trackAdClosed(ILineItem lineItem, String requestId) {
        track("ad_closed", null, lineItem, requestId, null);
    }

    public void trackVideoStarted(ILineItem lineItem, String requestId) {
        track("video_started", null, lineItem, requestId, null);
    }

    public void trackVideoCompleted(ILineItem lineItem, String requestId) {
        track("video_completed", null, lineItem, requestId, null);
    }

    public void trackRewarded(ILineItem lineItem, String requestId) {
        track("rewarded", null, lineItem, requestId, null);
    }

    public void trackRewardFailed(ILineItem lineItem, String requestId) {
        track("reward_failed", null, lineItem, requestId, null);
    }

    /**
     * Unit-level events pass null for both the line item and the request id.
     */
    public void trackAdUnitRequest(IAdUnit adUnit) {
        track("adunit_request", adUnit, null, null, null);
    }

    public void trackAdUnitLoaded(IAdUnit adUnit, long spentTime) {
        track("adunit_loaded", adUnit, null, null, spentTime);
    }

    public void trackAdUnitFailedToLoad(IAdUnit adUnit, AdError error) {
        track("adunit_failed", adUnit, null, null, error);
    }

    public void trackAdUnitClosed(IAdUnit adUnit) {
        track("adunit_closed", adUnit, null, null, null);
    }
}
