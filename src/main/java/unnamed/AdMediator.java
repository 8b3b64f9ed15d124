/*
 * Loads one ad unit by working through its line items, each served by an adapter that the AdLoader
 * creates, and reports a single success or failure per load to whichever listener is set.
 * startLoading resets the per-load state and orders the line items: a weighted random draw in
 * shuffle mode, otherwise shuffled and then sorted. It then either requests header bids first or
 * posts a waterfall message to MediatorHandler on the main looper. Each pass of startWaterfall
 * looks for a ready adapter and decides whether the load can end; if not, it starts more loads up
 * to requestLimit. Adapter callbacks and per-line-item timeout messages update the shared id lists
 * and re-trigger the waterfall until notifyLoadSuccess or notifyUnitFailed ends the load.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.HeaderBiddingResponse;
import com.tornerel.ads.core.api.requestfilter.LineItemFilter;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.internal.bid.BidLossNotice;
import com.tornerel.ads.core.internal.bid.BidWinNotice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AdMediator<T extends AdAdapter> extends BaseMediator<T>
        implements FeedEventListener, HeaderBiddingListener, RewardListener {

    /**
     * Order matters here: the waterfall, the ready-adapter lookups and the bid win/loss decisions
     * all walk this list front to back. It is reordered at each load start and again whenever a
     * bid or a load updates an eCPM.
     */
    public List<LineItem> lineItems;
    public String logTag;
    public AdUnit adUnitConfig;
    public MediationMode.LoadType sortType;
    /**
     * True from startLoading until notifyLoadSuccess or notifyUnitFailed. Callbacks that arrive
     * while it is false still update the id lists but never restart the waterfall.
     */
    public boolean isLoading;
    /**
     * Set once any adapter accepts a normal load in the current round. If every line item has been
     * started and this is still false, startWaterfall fails the unit.
     */
    public boolean hasLoadStarted;
    /**
     * Cap on adapters loading at the same time, taken from the ad unit config; startWaterfall only
     * tops up to this number.
     */
    public int requestLimit;
    /**
     * When set, this listener receives every event and adListener is skipped. The reward callbacks
     * forward only to this listener.
     */
    public AdEventListener mediatorListener;
    public FeedEventListener adListener;
    /**
     * Line items already started or found ready during the current load, so a waterfall pass never
     * starts the same one twice.
     */
    public List<String> startedIds;
    /**
     * Line items whose adapter could not be created, or that could not bid or load. Together with
     * timeOutIds it decides isAllFailed.
     */
    public List<String> failedIds;
    public long startTime;
    public List<AdError> errors;
    public AdLoader<T> adLoader;
    /**
     * Line items whose timeout message fired before they were ready. onAdLoaded removes an id
     * again if its ad arrives late.
     */
    public List<String> timeOutIds;
    /**
     * Lets the request tracker be called at most once per line item in each load.
     */
    public List<String> requestedIds;
    /**
     * Bids still pending. An id leaves on a bid response or a bid failure, and the waterfall
     * starts once the list is empty.
     */
    public List<String> headerBiddingIds;
    /**
     * Keyed by line item id. Adapters stay across loads unless refreshAdapter drops them.
     */
    public Map<String, T> adapters;
    /**
     * Refresh intervals saved from removed banner adapters, so createAdapter can apply them to the
     * replacement.
     */
    public Map<String, Integer> refreshIntervals = new HashMap<>();
    /**
     * Posted after the header bidding request timeout in startLoading and removed when the load
     * finishes. The handler's pause() does not remove it, because it is a Runnable rather than one
     * of the handler's message codes.
     */
    public Runnable timeoutTask = new TimeoutTask(this);
    public MediatorHandler handler;
    public LineItemFilter lineItemFilter;
    /**
     * Number of bids pending right after startHeaderBidding. Unlike headerBiddingIds, it does not
     * shrink as bids complete.
     */
    public int headerBiddingCount;
    /**
     * Guards the single success or failure notification of each load; it also silences some
     * logging for late callbacks.
     */
    public boolean loadFinished;

    public AdMediator(AdUnit adUnit, LineItemFilter lineItemFilter, AdLoader<T> adLoader) {
        logTag = adUnit.getAdTypeName() + "_" + adUnit.getId();
        // Must be set before applyAdUnit, which uses the filter to choose the line items.
        this.lineItemFilter = lineItemFilter;
        applyAdUnit(adUnit);
        this.adLoader = adLoader;
        // Must come after applyAdUnit, which fills lineItems used for the initial capacity. The
        // map, like failedIds and errors, is synchronized because adapter callbacks can arrive
        // off the main thread.
        adapters = Collections.synchronizedMap(new HashMap<String, T>(getLineItemCount()));
        // Bound to the main looper, so waterfall passes and timeouts run on the main thread; the
        // handler starts paused.
        handler = new MediatorHandler(this, Looper.getMainLooper());
        startedIds = new ArrayList<>();
        failedIds = Collections.synchronizedList(new ArrayList<String>());
        timeOutIds = new ArrayList<>();
        requestedIds = new ArrayList<>();
        headerBiddingIds = new ArrayList<>();
        errors = Collections.synchronizedList(new ArrayList<AdError>());
        LogUtil.d(logTag, "Init Mediator");

    }

    /**
     * Returns null when no adapter exists yet for the line item.
     */
    public T getAdapter(LineItem lineItem) {
        return adapters.containsKey(lineItem.getId()) ? adapters.get(lineItem.getId()) : null;
    }

    @Override
    public void destroy() {
        // Listeners are cleared and the handler paused first, so no more events or waterfall
        // passes reach callers. Each adapter is then detached from this mediator and destroyed,
        // while the map keeps its entries.
        LogUtil.d(logTag, "destroy");
        mediatorListener = null;
        adListener = null;
        MediatorHandler.pauseHandler(handler);
        for (T adapter : adapters.values()) {
            if (adapter instanceof BaseFeedAd) {
                ((BaseFeedAd) adapter).setFeedAdListener(null);
            } else {
                adapter.setAdListener(null);
            }
            adapter.innerDestroy();
        }
    }

    /**
     * Copies the request limit, the load type and the filtered line items from the config. It runs
     * again whenever the config is reapplied, replacing lineItems.
     */
    public final void applyAdUnit(AdUnit adUnit) {
        this.adUnitConfig = adUnit;
        requestLimit = this.adUnitConfig.getRequestLimit();
        sortType = this.adUnitConfig.getLoadType();
        lineItems = this.adUnitConfig.getLineItems(lineItemFilter);
    }

    @Override
    public void setMediatorListener(AdEventListener mediatorListener) {
        this.mediatorListener = mediatorListener;
    }

    @Override
    public void setAdListener(FeedEventListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void startLoading() {
        // Re-entry guard: a second call during a load is ignored. A load must therefore end
        // through notifyLoadSuccess or notifyUnitFailed before another can begin.
        if (isLoading) {
            LogUtil.d(logTag, "Mediator Is Loading");
            return;
        }

        LogUtil.d(logTag, "Start Mediator: "
                + (adUnitConfig.isUseCacheFirst() ? "Use Cache First" : "Reload Every Time"));
        // Resets all per-load bookkeeping; the adapters themselves are kept across loads.
        isLoading = true;
        startedIds.clear();
        hasLoadStarted = false;
        loadFinished = false;
        failedIds.clear();
        timeOutIds.clear();
        requestedIds.clear();
        headerBiddingIds.clear();
        headerBiddingCount = 0;
        errors.clear();
        startTime = System.currentTimeMillis();
        // Shuffle mode orders the list by a weighted random draw. Otherwise Collections.sort is
        // stable, so the shuffle before it leaves line items that compare equal in random relative
        // order.
        if (adUnitConfig.getSortType() == MediationMode.SortType.SHUFFLE) {
            shuffleLineItems();
        } else {
            Collections.shuffle(lineItems); // Add Random to high ECPM list.
            Collections.sort(lineItems);
        }
        logLineItems();

        // CLMediator loads skip the ad unit request tracking and also skip the up-front header
        // bidding below.
        if (!(this instanceof CLMediator)) {
            TorneRelAdsTracker.getInstance().trackAdUnitRequest(adUnitConfig);
        }
        // Shuffle and CL modes go straight to the waterfall; in shuffle mode, header bidding
        // happens per line item inside loadLineItem. Otherwise bids are requested first and the
        // handler stays paused. The waterfall starts when the last bid answers or fails, and
        // timeoutTask is posted after the header bidding request timeout.
        if (adUnitConfig.getSortType() == MediationMode.SortType.SHUFFLE) {
            LogUtil.d(logTag, "Shuffle Mode, Directly Start Waterfall");
            MediatorHandler.startHandler(handler);
        } else if (this instanceof CLMediator) {
            LogUtil.d(logTag, "CL Mode, Directly Start Waterfall");
            MediatorHandler.startHandler(handler);
        } else if (startHeaderBidding()) {
            int headerBiddingRequestTimeOut = adUnitConfig.getHeaderBiddingRequestTimeOut();
            LogUtil.d(logTag, "Has LineItem Do Header Bidding, Wait Bidding RequestTimeOut: " + headerBiddingRequestTimeOut + "ms");
            handler.postDelayed(timeoutTask, headerBiddingRequestTimeOut);
        } else {
            LogUtil.d(logTag, "No LineItem Do Header Bidding, Directly Start Waterfall");
            MediatorHandler.startHandler(handler);
        }
    }

    /**
     * Logs the current order of the line items, for debugging only.
     */
    public void logLineItems() {
        MediationMode.SortType sortType = adUnitConfig.getSortType();
        String logSortType = sortType.getName();
        LogUtil.d(logTag, "===== " + logSortType + ", LineItem List (Size " + lineItems.size() + ") Is: =====");
        for (LineItem lineItem : lineItems) {
            LogUtil.d(logTag, lineItem.getDescription());
        }
        LogUtil.d(logTag, "===== " + logSortType + ", LineItem List (Size " + lineItems.size() + ") End. =====");
    }

    /**
     * Returns false when there is no network, or when no header bidding line item managed to start
     * a bid; startLoading then starts the waterfall at once. Stale adapters are refreshed first,
     * so each bid goes to a fresh adapter.
     */
    public boolean startHeaderBidding() {
        if (!NetworkUtil.isConnected(TorneRelAds.getDefault().getContext())) {
            LogUtil.d(logTag, "HeaderBidding Network Error");
            return false;
        }
        boolean hasHeaderBiddingLineItem = false;
        for (LineItem lineItem : lineItems) {
            if (lineItem.isHeaderBidding()) {
                LogUtil.d(logTag, "LineItem Is HeaderBidding: " + lineItem.getDescription());
                refreshAdapter(lineItem);
                boolean isSucAdapter = tryHeaderBidding(lineItem);
                if (isSucAdapter) {
                    hasHeaderBiddingLineItem = true;
                }
                // Updated after each attempt, so when the loop ends it holds the number of bids
                // still pending.
                headerBiddingCount = headerBiddingIds.size();
            }
        }
        return hasHeaderBiddingLineItem;
    }

    /**
     * One waterfall pass. It runs from handler messages, and directly from onAdLoaded on the main
     * thread. A pass may end the load or start more line items.
     */
    public void startWaterfall() {
        // Check if has ready
        int readyCount = 0;
        String firstLineItemId = null;
        // Ready adapters are marked as started so they are not loaded again. The first ready one
        // in list order is the candidate winner.
        for (LineItem lineItem : lineItems) {
            AdAdapter adapter = getAdapter(lineItem);
            if (adapter != null && adapter.innerIsReady()) {
                if (!startedIds.contains(lineItem.getId())) {
                    startedIds.add(lineItem.getId());
                }
                readyCount++;
                if (null == firstLineItemId) {
                    firstLineItemId = lineItem.getId();
                }
                LogUtil.d(logTag, "Find Ready LineItem: " + lineItem.getDescription());
            }
        }
        if (readyCount > 0) {//如果有准备好的广告，
            // In TIME mode the first ready adapter wins at once. In ECPM mode it wins only if no
            // line item with a higher eCPM is still loading and not timed out; for example, a
            // ready item at 1.0 must wait while one at 2.5 is still loading. Any other load type
            // falls through.
            if (sortType == MediationMode.LoadType.TIME) {
                notifyLoadSuccess(firstLineItemId);
                return;
            } else if (sortType == MediationMode.LoadType.ECPM
                    && !hasHigherEcpmLoading(firstLineItemId)) {
                notifyLoadSuccess(firstLineItemId);
                return;
            }
        }
        // all failed
        if (isAllFailed()) {
            LogUtil.d(logTag, "All Failed");
            notifyUnitFailed(AdError.INTERNAL_ERROR());
            return;
        }
        // no network
        if (!NetworkUtil.isConnected(TorneRelAds.getDefault().getContext())) {
            LogUtil.d(logTag, "Network Is Not Connected");
            if (getLoadedAdapterCount() == 0) {
                LogUtil.d(logTag, "Load Failed");
                notifyUnitFailed(AdError.NETWORK_ERROR());
                return;
            }
        }

        // Start next
        int requestingOrLoadedCount = 0;
        // Tops up to the concurrency cap: with requestLimit 3 and one adapter still loading, up to
        // 2 new loads may start, and a cap at or below the loading count starts none. Only starts
        // that actually begin loading count toward the cap, so a failed start lets the loop move
        // on to the next line item.
        int moreRequestCount = requestLimit - getLoadedAdapterCount();
        for (LineItem lineItem : lineItems) {
            if (requestingOrLoadedCount >= moreRequestCount) {
                break;
            }
            if (!startedIds.contains(lineItem.getId())) {
                startedIds.add(lineItem.getId());
                // Drops a stale adapter before loading, so a fresh one is created.
                refreshAdapter(lineItem);
                boolean isLoading = loadLineItem(lineItem);
                if (isLoading) {
                    requestingOrLoadedCount++;
                }
            }
        }
        // Checked again because starts in the loop can fail synchronously and add to failedIds.
        if (isAllFailed()) {
            LogUtil.d(logTag, "All Failed");
            notifyUnitFailed(AdError.INTERNAL_ERROR());
            return;
        }
        // Every line item has been tried without a single normal load starting, which ends the
        // load as failed.
        if (startedIds.size() == lineItems.size()) {
            if (!hasLoadStarted) {
                notifyUnitFailed(AdError.INTERNAL_ERROR().innerMessage("No LineItem Started"));
            }
        }
    }

    /**
     * 如果 LineItem 需要 HeaderBidding，并且是 shuffle 模式，则使用过HeaderBidding的方式
     */
    public final boolean loadLineItem(LineItem lineItem) {
        // The bid path schedules a timeout only when the bid actually started. If no adapter could
        // be created, the failure is reported at most once through onAdFailedToLoad, which re-runs
        // the waterfall while loading.
        AdLoader.LoadResult<T> createResult = createAdapter(lineItem);
        T adapter = createResult.data;
        if (adapter != null) {
            if (adUnitConfig.getSortType() == MediationMode.SortType.SHUFFLE
                    && lineItem.isHeaderBidding()) {
                boolean hasHeaderBidding = tryHeaderBidding(lineItem);
                if (hasHeaderBidding) {
                    scheduleTimeout(lineItem, true);
                }
                return hasHeaderBidding;
            } else {
                return tryLoadAdapter(adapter, lineItem);
            }
        } else {
            if (!failedIds.contains(lineItem.getId())) {
                onAdFailedToLoad(lineItem.getId(), createResult.error);
            }
            return false;
        }
    }

    /**
     * Despite its name, this counts adapters that are still loading and not timed out;
     * startWaterfall uses it as the in-flight count for requestLimit. The values are copied into a
     * list before iterating, rather than walking the synchronized map's live view.
     */
    public int getLoadedAdapterCount() {
        int count = 0;
        Collection<T> ads = adapters.values();
        List<T> values = new ArrayList<>(ads);
        for (int i = 0, length = values.size(); i < length; i++) {
            AdStatus status = values.get(i).getStatus();
            if (status.isLoading() && !status.isTimeout()) {
                count++;
            }
        }
        return count;
    }

    public int getLineItemCount() {
        return lineItems.size();
    }

    @Override
    public boolean hasReadyAdapter() {
        return getReadyAdapter() != null;
    }

    @Override
    public T getReadyAdapter() {
        // Returns the first ready adapter in the current lineItems order, or null. Only adapters
        // of line items still in the list are considered.
        for (LineItem lineItem : lineItems) {
            AdAdapter adapter = adapters.get(lineItem.getId());
            if (adapter != null && adapter.innerIsReady()) {
                return (T) adapter;
            }
        }
        return null;
    }

    @Override
    public List<T> getReadyAdapters() {
        // Kept in lineItems order, so callers see the ready adapters ranked as the waterfall ranks
        // them.
        List<T> readyAdapters = new ArrayList<>();
        for (LineItem lineItem : lineItems) {
            AdAdapter adapter = adapters.get(lineItem.getId());
            if (adapter != null && adapter.innerIsReady()) {
                readyAdapters.add((T) adapter);
            }
        }
        return readyAdapters;
    }

    @Override
    public List<T> getAllAdapters() {
        List<T> allAdapters = new ArrayList<>();
        // Adapters whose line item is no longer in lineItems are left out.
        for (LineItem lineItem : lineItems) {
            AdAdapter adapter = adapters.get(lineItem.getId());
            if (adapter != null) {
                allAdapters.add((T) adapter);
            }
        }
        return allAdapters;
    }

    public void refreshAdapter(LineItem lineItem) {
        /**
         * 过期广告刷新
         */
        boolean keepAdapters = adUnitConfig.isKeepAdapters();
        // Unless the ad unit keeps adapters, this drops a non-ready adapter that reports it can
        // bid again (for header bidding items) or load again, so the next createAdapter builds a
        // fresh one. Ready adapters are never dropped here.
        if (!keepAdapters) {
            T adapter = getAdapter(lineItem);
            if (adapter != null && !adapter.innerIsReady()) {
                if (lineItem.isHeaderBidding()) {
                    if (adapter.innerCanHeaderBidding()) {
                        removeAdapter(adapter, lineItem);
                        LogUtil.d(logTag, "Header Bidding Can Load, Remove Old Adapter");

                    }
                } else if (adapter.innerCanLoad()) {
                    removeAdapter(adapter, lineItem);
                    LogUtil.d(logTag, "Not Header Bidding And Can Load, Remove Old Adapter");
                }
            }
        }
    }

    public final void removeAdapter(T adapter, LineItem lineItem) {
        // The banner refresh interval is saved as the adapter is dropped, so createAdapter can
        // give it to the replacement.
        adapters.remove(lineItem.getId());
        if (adapter instanceof BannerAdapter) {
            int refreshInterval = ((BannerAdapter) adapter).getRefreshInterval();
            refreshIntervals.put(lineItem.getId(), refreshInterval);
        }
    }

    public final boolean tryHeaderBidding(LineItem lineItem) {
        // Returns true when the adapter accepted the bid request; the id then joins the pending
        // bids. A refused bid marks the line item as failed. If no adapter could be created, the
        // failure goes through onBidFailed, so it is handled the same way as an asynchronous bid
        // failure.
        AdLoader.LoadResult<T> loadResult = createAdapter(lineItem);
        AdAdapter adapter = loadResult.data;
        if (adapter != null) {
            if (adapter.innerHeaderBidding()) {
                LogUtil.d(logTag, "Start HeaderBidding LineItem: " + lineItem.getDescription());
                // Tracked at most once per load, even if the same line item bids again.
                if (!requestedIds.contains(lineItem.getId())) {
                    requestedIds.add(lineItem.getId());
                    TorneRelAdsTracker.getInstance().trackAdRequest(lineItem, getRequestIdOf((T) adapter));
                }
                headerBiddingIds.add(lineItem.getId());
                return true;
            } else {
                failedIds.add(lineItem.getId());
                LogUtil.d(logTag, "Cannot HeaderBidding LineItem: " + lineItem.getDescription());
                return false;
            }
        } else {
            onBidFailed(lineItem.getId(), loadResult.error);
            return false;
        }
    }

    /**
     * @return true 表示开启加载广告， false 表示没有开启
     */
    public final boolean tryLoadAdapter(T adapter, LineItem lineItem) {
        // On acceptance a timeout message is scheduled at once. A load that never calls back is
        // then marked as timed out after the line item's request timeout.
        if (adapter.innerLoadAd()) {
            hasLoadStarted = true;
            scheduleTimeout(lineItem, false);
            LogUtil.d(logTag, "Start Load LineItem: " + lineItem.getDescription());
            if (!requestedIds.contains(lineItem.getId())) {
                requestedIds.add(lineItem.getId());
                TorneRelAdsTracker.getInstance().trackAdRequest(lineItem, getRequestIdOf(adapter));
            }
            return true;
        } else {
            failedIds.add(lineItem.getId());
            LogUtil.d(logTag, "Cannot Load LineItem: " + lineItem.getDescription());
            return false;
        }
    }

    public final void scheduleTimeout(LineItem lineItem, boolean includeHeaderBidding) {
        // The message carries the line item and arrives as code 0x1001 in MediatorHandler. With
        // includeHeaderBidding set on a header bidding item, the delay is the request timeout plus
        // the bid timeout, for example 5000 + 2000 = 7000 ms. Otherwise the delay is only the
        // request timeout.
        Message message = new Message();
        message.what = 0x1001;
        message.obj = lineItem;
        if (includeHeaderBidding) {
            handler.sendMessageDelayed(message,
                    lineItem.isHeaderBidding()
                            ? (long) (lineItem.getRequestTimeOut() + lineItem.getHeaderBiddingTimeOut())
                            : lineItem.getRequestTimeOut());
        } else {
            handler.sendMessageDelayed(message, lineItem.getRequestTimeOut());
        }
    }

    /**
     * 创建具体广告平台的实体类
     */
    @NonNull
    public AdLoader.LoadResult<T> createAdapter(LineItem lineItem) {
        // Returns the stored adapter when one exists. Otherwise it asks adLoader for one,
        // registers this mediator as its listener (the feed listener for feed ads), restores any
        // saved banner refresh interval, registers for bid callbacks and stores the adapter. On
        // failure data is null and error holds the reason, which callers report.
        AdLoader.LoadResult<T> result = new AdLoader.LoadResult<T>();
        T adapter = getAdapter(lineItem);
        if (adapter == null) {
            result = adLoader.loadAd(lineItem);
            AdAdapter newAdapter = result.data;
            if (newAdapter != null) {
                if (newAdapter instanceof BaseFeedAd) {
                    ((BaseFeedAd) newAdapter).setFeedAdListener(this);
                } else {
                    newAdapter.setAdListener(this);
                }
                if (newAdapter instanceof BannerAdapter && refreshIntervals.containsKey(lineItem.getId())) {
                    int refreshInterval = refreshIntervals.get(lineItem.getId());
                    ((BannerAdapter) newAdapter).setRefreshInterval(refreshInterval);
                }
                newAdapter.setHeaderBiddingListener(this);
                adapters.put(lineItem.getId(), (T) newAdapter);
            } else {
                LogUtil.e(logTag, result.error.toString());
            }
        } else {
            result.data = adapter;
        }
        return result;
    }

    /**
     * 如果有 LineItem Load 失败，则更换 LineItem Load
     */
    public final void handleLoadFailure(String lineItemId, AdError error,
                                        boolean isHeaderBidding) {
        // The error is tagged with its line item when the id is known, and tracked even after the
        // load has ended. The id is added to failedIds in every case.
        LineItem lineItem = findLineItemById(lineItemId);
        if (lineItem != null) {
            error.setLineItem(lineItem);
            if (!loadFinished) {
                LogUtil.e(logTag, "LineItem FailedToLoad, Error is:\n" + error);
            }
            TorneRelAdsTracker.getInstance().trackAdFailedToLoad(lineItem, getLineItemRequestId(lineItem), error);
        }
        failedIds.add(lineItemId);
        // Only during a load does the error join the list attached to a unit-level failure. A
        // failed bid starts the waterfall only when it was the last pending bid and the waterfall
        // has not started yet. A failed load re-runs the waterfall, which restartHandler skips
        // while the handler is paused.
        if (isLoading) {
            errors.add(error);
            if (isHeaderBidding) {
                LogUtil.d(logTag, "isHeaderBidding LineItem Failed");
                if (headerBiddingIds.isEmpty()) {
                    LogUtil.d(logTag, "mHeaderBiddingLineItemIdList Is Empty");
                    if (MediatorHandler.isHandlerPaused(handler)) {
                        LogUtil.d(logTag, "All HeaderBidding Finish, Start Normal Waterfall");
                        MediatorHandler.startHandler(handler);
                    }
                }
            } else {
                MediatorHandler.restartHandler(handler);
            }
        }
    }

    /**
     * 通知 AdUnit 加载成功（每次加载只通知一次）
     */
    public void notifyLoadSuccess(String lineItemId) {
        // The cancelling happens before the guard, so a late or repeated call still leaves the
        // handler paused and the bid timeout removed.
        handler.removeCallbacks(timeoutTask);
        MediatorHandler.pauseHandler(handler);
        if (!loadFinished) {
            loadFinished = true;
            LineItem lineItem = findLineItemById(lineItemId);
            // Bid win and loss notices go out before any listener hears of the success.
            notifyHeaderBiddingResult(lineItem);
            // Only one listener is told, and mediatorListener takes precedence.
            if (mediatorListener != null) {
                mediatorListener.onAdLoaded(lineItemId);
            } else if (adListener != null) {
                adListener.onAdLoaded(lineItemId);
            }
            // Clearing isLoading lets the next startLoading proceed.
            isLoading = false;
            long spentTime = System.currentTimeMillis() - startTime;
            // For example, 1530 ms is logged as 1.53s.
            float seconds = spentTime / 1000f;
            LogUtil.d(logTag, "AdUnit Load Success SpentTime is " + seconds
                    + "s");
            if (lineItem != null) {
                LogUtil.d(logTag, "***** Notify AdUnit Load Success ***** LineItem: " + lineItem.getDescription());
            }
            TorneRelAdsTracker.getInstance().trackAdUnitLoaded(adUnitConfig, spentTime);
        }
    }

    public void notifyUnitFailed(AdError error) {
        // Shuts down the same way as notifyLoadSuccess. The error becomes an ad unit error
        // carrying every line item error collected during the load. Listeners get an empty line
        // item id, since no single line item failed.
        handler.removeCallbacks(timeoutTask);
        MediatorHandler.pauseHandler(handler);
        if (!loadFinished) {
            loadFinished = true;
            error.setIsAdUnitLevelError(true, adUnitConfig)
                    .setLineItemErrorList(errors);
            long spentTime = System.currentTimeMillis() - startTime;
            error.setAdUnitFailedSpentTime(spentTime);
            if (mediatorListener != null) {
                mediatorListener.onAdFailedToLoad("", error);
            } else if (adListener != null) {
                adListener.onAdFailedToLoad("", error);
            }
            isLoading = false;
            TorneRelAdsTracker.getInstance().trackAdUnitFailedToLoad(adUnitConfig, error);
        }
    }

    /**
     * 排在胜出 LineItem 之前（含）且已就绪（或第一个仍在加载）的 HeaderBidding LineItem 通知 bid win，
     * 其余通知 bid loss
     */
    public void notifyHeaderBiddingResult(LineItem lineItem) {
        LogUtil.d(logTag, "notifyHeaderBiddingWinOrLoss Start");
        if (lineItem == null) {
            return;
        }
        try {
            float winPrice = 0f;
            // If the winner is a header bidding item, its beat price is the eCPM of the line item
            // right after it in list order, or 0 when it is last. A winner that did not bid beats
            // with its own eCPM. For example, a bidding winner at index 1, with an item at 0.8 at
            // index 2, gets a beat price of 0.8.
            int winLineItemIndex = lineItems.indexOf(lineItem);
            if (lineItem.isHeaderBidding()) {
                if (winLineItemIndex + 1 < lineItems.size()) {
                    LineItem subLineItem = lineItems.get(winLineItemIndex + 1);
                    if (subLineItem != null)
                        winPrice = subLineItem.getEcpm();
                }
            } else {
                winPrice = lineItem.getEcpm();
            }


            // hasWinAdapter lets only the first still-loading bidder at or before the winner count
            // as a win; once any bidder has won, later bidders that are merely loading lose. Loss
            // notices report the winner's eCPM.
            boolean hasWinAdapter = false;
            for (LineItem aItem : lineItems) {
                if (aItem.isHeaderBidding()) {
                    // Returns the stored adapter; a bidder that has none gets a new adapter built
                    // here.
                    AdLoader.LoadResult<T> createResult = createAdapter(aItem);
                    AdAdapter adapter = createResult.data;
                    if (adapter != null) {
                        int index = lineItems.indexOf(aItem);
                        if (index > winLineItemIndex
                                || (!adapter.innerIsHeaderBiddingReady()
                                && !adapter.innerIsReady()
                                && (!adapter.getStatus().isLoading()
                                || hasWinAdapter))) {
                            LogUtil.d(logTag, "notifyHeaderBiddingLoss: "
                                    + aItem.getBriefDescription());
                            adapter.innerNotifyHeaderBiddingLoss(BidLossNotice
                                    .Builder(BidLossNotice.LossType.BID)
                                    .setWinnerPrice(lineItem.getEcpm())
                                    .build());
                        } else {
                            LogUtil.d(logTag, "notifyHeaderBiddingWin: "
                                    + aItem.getBriefDescription());
                            adapter.innerNotifyHeaderBiddingWin(BidWinNotice
                                    .Builder(BidWinNotice.WinType.BID)
                                    .setBeatPrice(winPrice).build());
                            hasWinAdapter = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions and errors are printed and swallowed, so the bid notices cannot stop the
            // success notification that follows.
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        LogUtil.d(logTag, "notifyHeaderBiddingWinOrLoss End");
    }

    public String getRequestIdOf(T adapter) {
        // Empty string when there is no adapter.
        return adapter != null ? adapter.getLineItemRequestId() : "";
    }

    public String getLineItemRequestId(LineItem lineItem) {
        T adapter = adapters.get(lineItem.getId());
        return getRequestIdOf(adapter);
    }

    public LineItem findLineItemById(String lineItemId) {
        // Linear scan of lineItems; returns null for an unknown id.
        for (LineItem lineItem : lineItems) {
            if (lineItem.getId().equals(lineItemId)) {
                return lineItem;
            }
        }
        return null;
    }

    @Override
    public LineItem findLineItem(String lineItemId) {
        return findLineItemById(lineItemId);
    }

    @Override
    public void onAdLoaded(String lineItemId) {
        // A load that arrives after its timeout is no longer counted as timed out.
        timeOutIds.remove(lineItemId);
        AdAdapter adapter = adapters.get(lineItemId);
        long loadSpentTime = 0L;
        if (adapter != null) {
            AdStatus adStatus = adapter.getStatus();
            loadSpentTime = adStatus.getLoadSpentTime();
        }
        LineItem lineItem = findLineItemById(lineItemId);
        if (lineItem != null) {
            // A changed eCPM re-sorts the list, shuffled first so ties stay random, except in
            // shuffle mode, which keeps its weighted order.
            if (lineItem.hasUpdatedEcpm() && adUnitConfig.getSortType() != MediationMode.SortType.SHUFFLE) {
                LogUtil.d(logTag, "LineItem has updated eCPM: " + lineItem.getUpdatedEcpm());
                // Resort.
                Collections.shuffle(lineItems);
                Collections.sort(lineItems);
                logLineItems();
            }
            if (!loadFinished) {
                LogUtil.d(logTag, "LineItem Load Success: " + lineItem.getDescription());
            }
            TorneRelAdsTracker.getInstance()
                    .trackAdLoaded(lineItem, getLineItemRequestId(lineItem), loadSpentTime);
        }
        if (!loadFinished) {
            LogUtil.d(logTag, "Load Success SpentTime is " + (float) loadSpentTime / 1000 + "s");
        }
        // The waterfall runs only while loading. Off the main thread it is queued on the handler
        // instead, which does nothing while the handler is paused.
        if (isLoading) {
            // 只能在主线程里面start/restart
            if (Looper.myLooper() == Looper.getMainLooper()) {
                startWaterfall();
            } else {
                MediatorHandler.restartHandler(handler);
            }
        }
    }

    @Override
    public void onAdFailedToLoad(String lineItemId, AdError error) {
        // Covers load failures; bid failures arrive through onBidFailed.
        handleLoadFailure(lineItemId, error, false);
    }

    @Override
    public void onAdShown(String lineItemId) {
        // Show timing comes from the adapter status and is 0 when no adapter is stored.
        AdAdapter adapter = adapters.get(lineItemId);
        long showSpentTime = 0L;
        if (adapter != null) {
            AdStatus adStatus = adapter.getStatus();
            showSpentTime = adStatus.getShowSpentTime();
        }
        LogUtil.d(logTag, "Show SpentTime is " + (float) showSpentTime / 1000 + "s");
        handleAdShown(lineItemId, null, showSpentTime);
    }

    @Override
    public void onRewardFailed(String lineItemId) {
        // Reward callbacks go only to mediatorListener, which must implement RewardListener for
        // the cast to work; adListener never receives them.
        LineItem lineItem = findLineItemById(lineItemId);
        if (lineItem != null) {
            LogUtil.d(logTag, "onRewardFailed, LineItem: " + lineItem.getDescription());
            TorneRelAdsTracker.getInstance().trackRewardFailed(lineItem, getLineItemRequestId(lineItem));
        }
        if (mediatorListener != null) {
            ((RewardListener) mediatorListener).onRewardFailed(lineItemId);
        }
    }

    @Override
    public void onRewarded(String lineItemId, RewardedVideoAd.RewardItem rewardItem) {
        LineItem lineItem = findLineItemById(lineItemId);
        if (lineItem != null) {
            LogUtil.d(logTag, "onRewarded, LineItem: " + lineItem.getDescription());
            TorneRelAdsTracker.getInstance().trackRewarded(lineItem, getLineItemRequestId(lineItem));
        }
        if (mediatorListener != null) {
            ((RewardListener) mediatorListener).onRewarded(lineItemId, rewardItem);
        }
    }

    @Override
    public void onVideoCompleted(String lineItemId) {
        LineItem lineItem = findLineItemById(lineItemId);
        if (lineItem != null) {
            LogUtil.d(logTag, "onVideoCompleted, LineItem: " + lineItem.getDescription());
            TorneRelAdsTracker.getInstance().trackVideoCompleted(lineItem, getLineItemRequestId(lineItem));
        }
        if (mediatorListener != null) {
            ((RewardListener) mediatorListener).onVideoCompleted(lineItemId);
        }
    }

    @Override
    public void onVideoStarted(String lineItemId) {
        LineItem lineItem = findLineItemById(lineItemId);
        if (lineItem != null) {
            LogUtil.d(logTag, "onVideoStarted, LineItem: " + lineItem.getDescription());
            TorneRelAdsTracker.getInstance().trackVideoStarted(lineItem, getLineItemRequestId(lineItem));
        }
        if (mediatorListener != null) {
            ((RewardListener) mediatorListener).onVideoStarted(lineItemId);
        }
    }

    @Override
    public void onAdClicked(String lineItemId) {
        handleAdClicked(lineItemId, null);
    }

    @Override
    public void onAdClosed(String lineItemId) {
        handleAdClosed(lineItemId, null);
    }

    @Override
    public void onBidResponse(String lineItemId, HeaderBiddingResponse response) {
        // The bid replaces the line item's eCPM. The id must belong to a line item in lineItems,
        // because the result is used without a null check.
        float ecpm = (float) response.getECPM();
        LineItem lineItem = findLineItem(lineItemId);
        lineItem.updateEcpm(ecpm);
        LogUtil.d(logTag,
                "HeaderBiddingSuccess, eCPM: " + ecpm + ", LineItem: " + lineItem.getBriefDescription());
        AdAdapter adapter = adapters.get(lineItemId);
        if (adapter != null) {
            AdStatus adStatus = adapter.getStatus();
            long spendTime = adStatus.getHeaderBiddingSpentTime();
            float seconds = spendTime / 1000f;
            LogUtil.d(logTag, "HeaderBidding Success SpentTime is " + seconds + "s");
        }
        // Outside shuffle mode the list is re-sorted without a shuffle, and the id leaves the
        // pending bids. When the last bid answers during a load, the waterfall starts, or re-runs
        // if it is already running. In shuffle mode the pending list and the waterfall are left as
        // they are.
        if (adUnitConfig.getSortType() != MediationMode.SortType.SHUFFLE) {
            LogUtil.d(logTag, "Not Shuffle Mode, Sort LineItemList");
            Collections.sort(lineItems);
            MediationMode.SortType sortType = adUnitConfig.getSortType();
            String logSortType = sortType.getName();
            LogUtil.d(logTag, "===== " + logSortType + ", BidSuccess Sorted LineItem List Is: =====");
            for (LineItem item : lineItems) {
                LogUtil.d(logTag, item.getDescription());
            }
            LogUtil.d(logTag, "===== " + logSortType + ", BidSuccess Sorted LineItem List End. =====");
            headerBiddingIds.remove(lineItemId);
            if (headerBiddingIds.isEmpty() && isLoading) {
                LogUtil.d(logTag, "All HeaderBidding Finish, Do Normal Waterfall");
                if (MediatorHandler.isHandlerPaused(handler)) {
                    MediatorHandler.startHandler(handler);
                } else {
                    MediatorHandler.restartHandler(handler);
                }
            }
        } else {
            LogUtil.d(logTag, "Shuffle Mode, Don't Sort LineItemList");
        }
    }

    @Override
    public void onBidFailed(String lineItemId, AdError error) {
        // Removed from the pending bids before handleLoadFailure checks whether any bids remain.
        headerBiddingIds.remove(lineItemId);
        handleLoadFailure(lineItemId, error, true);
    }

    @Override
    public void onAdShown(String lineItemId, @Nullable Feed feed) {
        // Show timing is looked up per feed using its original data, or with null when no feed is
        // given.
        AdAdapter adapter = adapters.get(lineItemId);
        long showSpentTime = 0L;
        if (adapter != null) {
            AdStatus adStatus = adapter.getStatus();
            showSpentTime = adStatus.getFeedShowSpentTime(feed != null ? feed.getOriginData() : null);
        }
        LogUtil.d(logTag, "Show SpentTime is " + (float) showSpentTime / 1000 + "s");
        handleAdShown(lineItemId, feed, showSpentTime);
    }

    @Override
    public void onAdClicked(String lineItemId, @Nullable Feed feed) {
        handleAdClicked(lineItemId, feed);
    }

    @Override
    public void onAdClosed(String lineItemId, @Nullable Feed feed) {
        handleAdClosed(lineItemId, feed);
    }


    /**
     * These static accessors expose the loading flag and the bid bookkeeping of a given mediator
     * to other classes.
     */
    public static boolean isMediatorLoading(AdMediator adMediator) {
        return adMediator.isLoading;
    }

    public static List getHeaderBiddingIds(AdMediator adMediator) {
        return adMediator.headerBiddingIds;
    }

    public static int getHeaderBiddingCount(AdMediator adMediator) {
        return adMediator.headerBiddingCount;
    }

    public final void handleAdClicked(String lineItemId, Feed feed) {
        // Clicks are logged but not tracked. mediatorListener receives only the id, while
        // adListener also gets the feed.
        LineItem lineItem = findLineItemById(lineItemId);
        if (lineItem != null) {
            LogUtil.d(logTag, "onAdClicked, LineItem: " + lineItem.getDescription());
        }
        if (mediatorListener != null) {
            mediatorListener.onAdClicked(lineItemId);
        } else if (adListener != null) {
            adListener.onAdClicked(lineItemId, feed);
        }
    }

    public final void handleAdClosed(String lineItemId, Feed feed) {
        // Closes are tracked with the load's request id before the listener is told.
        LineItem lineItem = findLineItemById(lineItemId);
        if (lineItem != null) {
            LogUtil.d(logTag, "onAdClosed, LineItem: " + lineItem.getDescription());
            TorneRelAdsTracker.getInstance().trackAdClosed(lineItem, getLineItemRequestId(lineItem));
        }
        if (mediatorListener != null) {
            mediatorListener.onAdClosed(lineItemId);
        } else if (adListener != null) {
            adListener.onAdClosed(lineItemId, feed);
        }
    }

    public final void handleAdShown(String lineItemId, Feed feed, long showSpentTime) {
        // Shows are tracked and recorded with ShowRecorder before any listener is told.
        LineItem lineItem = findLineItemById(lineItemId);
        if (lineItem != null) {
            LogUtil.d(logTag, "onAdShown, LineItem: " + lineItem.getDescription());
            TorneRelAdsTracker.getInstance()
                    .trackAdShown(lineItem, getLineItemRequestId(lineItem), showSpentTime);
            ShowRecorder.getInstance().recordShown(lineItem);
        }
        if (mediatorListener != null) {
            mediatorListener.onAdShown(lineItemId);
        } else if (adListener != null) {
            adListener.onAdShown(lineItemId, feed);
        }
    }

    public final boolean hasHigherEcpmLoading(String lineItemId) {
        // An unknown id compares against 0, so any item with a positive eCPM that is loading and
        // not timed out counts as higher. Timeouts come from the adapter status, not from
        // timeOutIds.
        LineItem lineItem = findLineItemById(lineItemId);
        float currentEcpm = (lineItem != null ? lineItem.getEcpm() : 0);
        for (LineItem item : lineItems) {
            AdAdapter adapter = adapters.get(item.getId());
            if (adapter != null) {
                AdStatus adStatus = adapter.getStatus();
                if (adStatus.isLoading() && !adStatus.isTimeout() && item.getEcpm() > currentEcpm) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAllFailed() {
        // True when every line item is in failedIds or timeOutIds; an empty list counts as all
        // failed.
        boolean result = true;
        for (LineItem lineItem : lineItems) {
            String lineItemId = lineItem.getId();
            if (!failedIds.contains(lineItemId)) {
                if (!timeOutIds.contains(lineItemId)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    public final void shuffleLineItems() {
        // Weighted sampling without replacement: items are drawn one at a time into a new list, so
        // heavier items tend to come first. lineItems is replaced by that new list.
        List<LineItem> mOriLineItems = new ArrayList<>(lineItems);
        List<LineItem> shuffledItems = new ArrayList<>();
        int size = mOriLineItems.size();
        while (size > 0) {
            LineItem item = pickWeightedLineItem(mOriLineItems);
            shuffledItems.add(item);
            mOriLineItems.remove(item);
            size--;
        }
        this.lineItems = shuffledItems;
    }

    public final LineItem pickWeightedLineItem(List<LineItem> items) {
        // Draws ranWeight uniformly from 1 to the total weight and returns the first item whose
        // running total reaches it. With weights 2, 3 and 5 the running totals are 2, 5 and 10, so
        // a draw of 4 picks the second item; the three items are picked with chances 2/10, 3/10
        // and 5/10. A single item, or a total weight of 0, returns the first item.
        int size = items.size();
        if (size == 1) {
            return items.get(0);
        }
        int wholeWeight = 0;
        for (LineItem item : items) {
            wholeWeight += item.getWeight();
        }
        if (wholeWeight == 0) {
            return items.get(0);
        }
        Random ran = new Random();
        int ranWeight = ran.nextInt(wholeWeight) + 1;
        int[] cumWeightList = new int[items.size()];
        for (int i = 0; i < cumWeightList.length; i++) {
            cumWeightList[i] = cumulativeWeight(i, items);
        }
        int selectedNum = -1;
        for (int i = 0; i < cumWeightList.length; i++) {
            if (i == 0) {
                if (ranWeight <= cumWeightList[i]) {
                    selectedNum = i;
                    break;
                }
            } else if (i == cumWeightList.length - 1) {
                selectedNum = i;
                break;
            } else if (ranWeight > cumWeightList[i - 1]
                    && ranWeight <= cumWeightList[i]) {
                selectedNum = i;
                break;
            }
        }
        return items.get(selectedNum);
    }

    public final int cumulativeWeight(int pos, List<LineItem> items) {
        // Sums the weights from index 0 through pos inclusive; pickWeightedLineItem recomputes
        // this for each index.
        int weight = 0;
        for (int i = 0; i <= pos; i++) {
            weight += items.get(i).getWeight();
        }
        return weight;
    }

    /**
     * Drives waterfall passes (code 0x1000) and per-line-item timeouts (code 0x1001) on the given
     * looper. It holds the mediator weakly, so queued messages do not keep it alive. It starts
     * paused, and any message delivered while paused is ignored.
     */
    protected static class MediatorHandler extends Handler {

        public WeakReference<AdMediator> mediatorRef;
        public boolean paused = true;

        public MediatorHandler(AdMediator adMediator, Looper looper) {
            super(looper);
            this.mediatorRef = new WeakReference<AdMediator>(adMediator);
        }

        public static void startHandler(MediatorHandler handler) {
            handler.start();
        }

        public static void pauseHandler(MediatorHandler handler) {
            handler.pause();
        }

        public static void restartHandler(MediatorHandler handler) {
            handler.restart();
        }

        public static boolean isHandlerPaused(MediatorHandler handler) {
            return handler.paused;
        }

        @Override
        public void handleMessage(Message msg) {
            // A paused handler drops everything, so a load that has not started or has already
            // finished ignores late timeouts.
            if (paused) {
                return;
            }
            AdMediator mediator = mediatorRef.get();
            if (mediator == null) {
                return;
            }
            switch (msg.what) {
                case 0x1000:
                    mediator.startWaterfall();
                    break;

                case 0x1001:
                    // Timeout: a line item not ready by now is marked as timed out, and the log is
                    // skipped if it already failed. The waterfall then runs again, so another line
                    // item can take its place.
                    LineItem lineItem = (LineItem) msg.obj;
                    AdAdapter adapter = mediator.getAdapter(lineItem);
                    if (!adapter.innerIsReady()) {
                        mediator.timeOutIds.add(lineItem.getId());
                    }
                    if (!mediator.failedIds.contains(lineItem.getId())) {
                        LogUtil.e(mediator.logTag, "Load TimeOut, LineItem: " + lineItem.getDescription());
                    }
                    mediator.startWaterfall();
                    break;

                default:
                    break;
            }
        }

        public final void start() {
            // Unpauses the handler and queues a pass; this is the only place that leaves the
            // paused state.
            paused = false;
            sendEmptyMessage(0x1000);
        }

        public final void pause() {
            // Removes both kinds of queued message; Runnables posted with postDelayed stay queued.
            paused = true;
            removeMessages(0x1000);
            removeMessages(0x1001);
        }

        public final void restart() {
            // Does nothing while paused, so callbacks cannot start the waterfall before bidding
            // finishes or after the load ends. A queued pass is replaced, so a burst of restarts
            // becomes a single pass.
            if (paused) {
                return;
            }
            removeMessages(0x1000);
            sendEmptyMessage(0x1000);
        }
    }
}
