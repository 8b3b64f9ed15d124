/*
 * Base for feed-list ads whose source items have type T. Subclasses supply the loaded feeds and
 * build each feed's view; this class picks a layout, inflates it, attaches an impression tracker,
 * and routes show, click and close events to the status, the tracker service and an external
 * listener. A successful load marks the cached list dirty, so the next innerGetFeedList call pulls
 * a fresh list from the subclass. Per-feed events are deduplicated through three lazily created
 * lists, while whole-ad events pass null and skip that deduplication.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.nativeinteraction.InteractionArea;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.internal.impression.ImpressionTracker;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFeedAd<T> extends BaseNativeAd {
    /**
     * Caller-supplied listener set by setFeedAdListener; each notify and track path null-checks it
     * before use.
     */
    public FeedEventListener externalListener;
    /**
     * Listener handed out by getFeedAdListener, created once per instance with this ad as its
     * owner.
     */
    public FeedAdListener feedAdListener = new FeedAdListenerImpl(this);

    /**
     * Raw requested count; zero or negative values are stored as given and only mapped to 1 by
     * getCount.
     */
    public int count = 1;

    /**
     * Last list read from getFeedList, replaced only when feedListDirty is set.
     */
    public List<Feed<T>> feedList;

    /**
     * When true, the next {@link #innerGetFeedList()} reloads the list from {@link #getFeedList()}
     */
    public boolean feedListDirty;
    /**
     * Feeds already reported as shown, null until the first per-feed show; repeats are found with
     * contains, so Feed equality decides what counts as the same feed.
     */
    public List<Feed> shownFeeds;
    /**
     * Feeds already reported to the tracker as clicked; created on the first per-feed click.
     */
    public List<Feed> clickedFeeds;
    /**
     * Feeds already seen closing; created on the first per-feed close.
     */
    public List<Feed> closedFeeds;
    /**
     * Fixed layout, tried in innerGetView(T) after the multi-style layout.
     */
    public NativeAdLayout nativeAdLayout;
    public MultiStyleNativeAdLayout multiStyleLayout;
    /**
     * Last-resort layout source, consulted only when neither the multi-style nor the fixed layout
     * yields one.
     */
    public INativeAdLayoutPolicy layoutPolicy;


    public BaseFeedAd(Context context, ILineItem lineItem) {
        super(context, lineItem);

    }

    /**
     * Returns the list of {@link Feed}
     */
    public abstract List<Feed<T>> getFeedList();

    /**
     * Returns the layout type of the feed, large image by default
     */
    public FeedType getFeedType(@NonNull T feed) {
        return FeedType.LARGE_IMAGE;
    }

    /**
     * Builds the ad view of the feed with the given layout
     */
    public abstract View getView(@NonNull T feed, FeedType feedType, NativeAdLayout nativeAdLayout);

    /**
     * Parsing FeedData
     */
    public FeedData getFeedData(T feed) {
        return new FeedData();
    }

    /**
     * Returns the interaction type
     */
    @Deprecated
    public InteractionArea getInteractionArea() {
        return InteractionArea.ALL;
    }

    /**
     * Return the number of data nodes, at least 1
     */
    public int getCount() {
        // Example: a count of 0 or -3 yields 1, while a count of 5 yields 5.
        return count <= 0 ? 1 : count;
    }

    /**
     * Load a length of {@link Feed}
     */
    public void setCount(int count) {
        this.count = count;
    }

    public FeedAdListener getFeedAdListener() {
        return feedAdListener;
    }

    public void setFeedAdListener(FeedEventListener listener) {
        this.externalListener = listener;
    }

    /**
     * Left empty, so a listener passed here is discarded; feed events reach callers only through
     * setFeedAdListener.
     */
    @Override
    public void setAdListener(AdEventListener adListener) {

    }

    /**
     * Uniform entry for buried point distribution
     */
    public static void dispatchShown(BaseFeedAd ad, Feed feed) {
        // Static entry that lets outside code reach the private trackShown; a null feed is handled
        // as a whole-ad show.
        ad.trackShown(feed);
    }

    /**
     * Uniform entry for buried point distribution
     */
    public static void dispatchClicked(BaseFeedAd ad, Feed feed) {
        // Same entry pattern for clicks; a null feed is a whole-ad click.
        ad.trackClicked(feed);
    }

    /**
     * Uniform entry for buried point distribution
     */
    public static void dispatchClosed(BaseFeedAd ad, Feed feed) {
        // Same entry pattern for closes; a null feed is a whole-ad close.
        ad.trackClosed(feed);
    }

    /**
     * Returns a copy of the loaded feeds
     */
    public List<Feed<T>> innerGetFeedList() {
        // setConsumed runs on every call, before the dirty check and whether or not a list exists.
        setConsumed();
        // The flag is set by notifyAdLoaded and cleared here first, so getFeedList is called once
        // per load instead of on every read.
        if (feedListDirty) {
            feedListDirty = false;
            this.feedList = getFeedList();
        }
        if (feedList != null) {
            // A new ArrayList is returned, so callers can add or remove entries without changing
            // feedList; the Feed objects inside it are the same ones.
            return new ArrayList<Feed<T>>(feedList);
        }
        // A null list, such as before any load, gives an empty list rather than null.
        return new ArrayList<Feed<T>>();
    }

    /**
     * Builds the view of the feed with the configured layout
     */
    public View innerGetView(T feed) {
        if (feed == null) {
            return null;
        }

        FeedType feedType = getFeedType(feed);
        LogUtil.d(TAG, "FeedType: " + feedType.name());
        NativeAdLayout finalLayout = null;

        // Layout lookup order is the multi-style layout for this feed's type, then nativeAdLayout,
        // then layoutPolicy, and the first non-null result wins. For example, a multi-style layout
        // with no entry for the feed's type falls through to nativeAdLayout.
        if (multiStyleLayout != null) {
            finalLayout = multiStyleLayout.getLayout(feedType, mLineItem);
        }
        if (finalLayout == null) {
            finalLayout = nativeAdLayout;
        }
        if (finalLayout == null && layoutPolicy != null) {
            finalLayout = layoutPolicy.getNativeAdLayout(mLineItem);
        }
        // With no layout from any of the three sources, nothing is inflated and null is returned
        // after the hint is logged.
        if (finalLayout == null) {
            LogUtil.d(TAG,
                    "getView() Return Null, Please setNativeAdLayout() Or use " + "getAdView" +
                            "(NativeAdLayout)");
            return null;
        }

        // A copy is passed because inflateView inflates its layout and may set an interactive area
        // on it, which keeps the stored layout untouched; the two-argument overload passes its
        // layout without copying.
        return inflateView(feed, feedType, finalLayout.copy());
    }

    public FeedData innerGetFeedData(T data) {
        // Any Exception or Error thrown by a subclass parser is printed and replaced by an empty
        // FeedData, so parsing failures do not reach the tracking code that calls this.
        try {
            return getFeedData(data);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return new FeedData();
    }

    @Override
    public void notifyAdShown() {
        super.notifyAdShown();
        // Whole-ad show with no specific feed, taking the null branch of trackShown, which is not
        // deduplicated.
        trackShown(null);
    }

    @Override
    public void notifyAdClicked() {
        super.notifyAdClicked();
        trackClicked(null);
    }

    @Override
    public void notifyAdClosed() {
        super.notifyAdClosed();
        trackClosed(null);
    }

    @Override
    public void notifyAdLoaded() {
        super.notifyAdLoaded();
        // Marks the list stale before the listener is told, so a listener that calls
        // innerGetFeedList inside onAdLoaded already gets the new feeds.
        feedListDirty = true;
        LogUtil.d(TAG, "# ad loaded");
        getStatus().markLoaded();
        logLoadSpentTime();
        if (externalListener != null) {
            externalListener.onAdLoaded(mLineItem.getLineItem());
        }
    }

    @Override
    public void notifyAdLoadFailed(AdError error) {
        super.notifyAdLoadFailed(error);
        if (externalListener != null) {
            externalListener.onAdFailedToLoad(mLineItem.getLineItem(), error);
        }
    }

    private View inflateView(T feed, FeedType feedType, @NonNull NativeAdLayout nativeAdLayout) {
        LogUtil.d(TAG, "FeedType: " + feedType.name());
        // Inflated before getView, so the subclass receives a layout whose views already exist.
        nativeAdLayout.inflate(mContext);

        // If the layout defines no interactive area, the whole ad becomes interactive.
        if (nativeAdLayout.getInteractiveArea() == null) {
            nativeAdLayout.setInteractiveArea(InteractiveArea.All());
        }

        View view = getView(feed, feedType, nativeAdLayout);

        // Each built view gets its own tracker, whose listener is given this ad, the tracker
        // itself and the feed.
        ImpressionTracker mImpressionTracker = new ImpressionTracker(mContext);
        mImpressionTracker.setIsInnerAdapter(true);
        mImpressionTracker.track(view, new ImpressionTrackListener(this, mImpressionTracker, feed));

        return view;
    }

    private void trackShown(Feed<T> feed) {
        if (feed == null) {
            LogUtil.d(TAG, "# ad shown");
            // The null branch reports to the status and the listener on every call, repeats
            // included.
            getStatus().markShown(null);
            if (externalListener != null) {
                externalListener.onAdShown(mLineItem.getLineItem(), null);
            }
        } else {
            if (shownFeeds == null) {
                shownFeeds = new ArrayList<>();
            }
            // The first show of a feed records its origin data with the status and notifies the
            // listener; later shows of an equal feed only log.
            if (!shownFeeds.contains(feed)) {
                LogUtil.d(TAG, "# ad shown");
                getStatus().markShown(feed.getOriginData());
                shownFeeds.add(feed);
                if (externalListener != null) {
                    externalListener.onAdShown(mLineItem.getLineItem(), feed);
                }
            } else {
                LogUtil.d(TAG, "# ad shown again");
            }
        }
    }

    private void trackClicked(Feed<T> feed) {
        if (feed == null) {
            LogUtil.d(TAG, "# ad clicked");
            // A whole-ad click is tracked with feed data parsed from null, outside the try block
            // that guards per-feed clicks.
            TorneRelAdsTracker.getInstance().trackAdClicked(mLineItem,
                    getLineItemRequestId(), innerGetFeedData(null));
        } else {
            if (clickedFeeds == null) {
                clickedFeeds = new ArrayList<>();
            }
            // Deduplication here limits only the tracker report, because the listener call below
            // runs either way.
            if (!clickedFeeds.contains(feed)) {
                LogUtil.d(TAG, "# ad clicked");
                clickedFeeds.add(feed);
                try {
                    TorneRelAdsTracker.getInstance().trackAdClicked(mLineItem,
                            getLineItemRequestId(), innerGetFeedData(feed.getOriginData()));
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            } else {
                LogUtil.d(TAG, "# ad clicked again");
            }
        }
        // Unlike shows, the external listener hears every click, repeats included, with the feed
        // or null.
        if (externalListener != null) {
            externalListener.onAdClicked(mLineItem.getLineItem(), feed);
        }
    }

    private void trackClosed(Feed<T> feed) {
        // Closes touch neither the status nor the tracker; only the dedup list and the listener
        // are involved.
        if (feed == null) {
            LogUtil.d(TAG, "# ad closed");
        } else {
            if (closedFeeds == null) {
                closedFeeds = new ArrayList<>();
            }
            if (!closedFeeds.contains(feed)) {
                LogUtil.d(TAG, "# ad closed");
                closedFeeds.add(feed);
            } else {
                LogUtil.d(TAG, "# ad closed again");
            }
        }
        // As with clicks, the listener is told about repeat closes as well.
        if (externalListener != null) {
            externalListener.onAdClosed(mLineItem.getLineItem(), feed);
        }
    }

    /**
     * @param nativeAdLayout The custom style of ad view
     */
    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        // The three setNativeAdLayout overloads fill separate fields that can all be set at once;
        // innerGetView(T) tries the multi-style layout, then this one, then the policy.
        this.nativeAdLayout = nativeAdLayout;
    }

    /**
     * @param layoutPolicy The Custom style of ad view
     */
    public void setNativeAdLayout(INativeAdLayoutPolicy layoutPolicy) {
        this.layoutPolicy = layoutPolicy;
    }

    /**
     * @param multiStyleLayout The Custom style of ad view
     */
    public void setNativeAdLayout(MultiStyleNativeAdLayout multiStyleLayout) {
        this.multiStyleLayout = multiStyleLayout;
    }

    /**
     * Builds the view of the feed with the given layout
     *
     * @param nativeAdLayout The custom style of ad view
     */
    public View innerGetView(T feed, NativeAdLayout nativeAdLayout) {
        // Both arguments are required, otherwise the result is null; the given layout is used
        // directly and bypasses the three stored layout sources.
        if (feed == null || nativeAdLayout == null) {
            return null;
        }

        FeedType feedType = getFeedType(feed);
        return inflateView(feed, feedType, nativeAdLayout);
    }

}
