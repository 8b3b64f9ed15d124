/*
 * Base loader that takes a load request, checks SDK, app and ad unit setup, fetches the ad unit
 * config when none is held, then builds a mediator and starts it. loadAd runs the guards,
 * loadAdImpl checks the network and config, doLoad validates the ad unit, and startMediator picks
 * the mediator type and posts the start. Adapter events come back through the listener methods and
 * are forwarded on the main thread by runOnUiThread. When offline, a load schedules a delayed
 * retry on mHandler. Only one of mAdListener and mFeedAdListener is held at a time.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.CLConfig;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.ad.config.AdConfig;
import com.tornerel.ads.core.api.ad.config.AdSize;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.model.BannerAdSize;
import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.requestfilter.LineItemFilter;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Work in UI Thread. Used to control Adapters.
 */
public abstract class BaseAdLoader<T extends AdAdapter> implements FeedEventListener, RewardListener {
	/**
	 * What the retry message is: retryDelayLoad keeps at most one of these pending on mHandler.
	 */
	public final int MSG_RETRY = 0; // 重试Load
	public BaseMediator<T> mMediator;
	public AdUnit mAdUnit;
	public Context mContext;
	public Handler mHandler;
	public AdConfig mAdConfig;
	public String mAdUnitId;
	public AdListener mAdListener;
	public FeedAdListener mFeedAdListener;
	/**
	 * Copied onto the ad unit in doLoad before the mediator is built, so it must be set before
	 * loading to take effect.
	 */
	public boolean mReuseAdapter = false;
	public NetworkConfigs mNetworkConfigs;
	public CLConfig mCLConfig; // CL 参数
	public BannerAdSize mAdSize;
	/**
	 * Set by destroy; once true, loadAd returns at once and reports nothing to the listener.
	 */
	public boolean mIsDestroyed;
	public String TAG = "Base";
	/**
	 * Taken in loadAd after the destroyed and loading checks but before the SDK checks, so a load
	 * that fails on a missing AppId still updates it.
	 */
	public long mStartLoadTime;

	/**
	 * Stays null unless set; startMediator then fills it with the SDK-wide default filter.
	 */
	public LineItemFilter mLineItemFilter;

	public BaseAdLoader(Context context) {
		mContext = context;
		mHandler = new RetryHandler(this, Looper.getMainLooper());
		mAdConfig = new AdConfig();
		// 默认静音
		if (this instanceof InterstitialAdLoader || this instanceof VideoAdLoader || this instanceof AdController) {
			// Interstitial, video and controller loaders start with sound on, and every other
			// subclass starts muted; setMuted can change either later.
			mAdConfig.setMuted(false);
		} else {
			mAdConfig.setMuted(true);
		}
	}

	@Override
	public void onAdLoaded(String adNetworkName) {
		runOnUiThread(new AdLoadedRunnable(this));
	}

	/**
	 * Does nothing here; subclasses may override.
	 */
	public void onAdLoaded() {
	}

	@Override
	public void onAdFailedToLoad(String adNetworkName, AdError error) {
		LogUtil.e(TAG, "***** Notify AdUnit Failed To Load ***** Error is:\n" + error);
		runOnUiThread(new AdFailedToLoadRunnable(this, error));
	}

	/**
	 * Does nothing here; subclasses may override.
	 */
	public void onAdFailedToLoad(AdError adError) {
	}

	@Override
	public void onAdClicked(String adNetworkName, @Nullable Feed feed) {
		onAdClickedImpl(adNetworkName, feed);
	}

	@Override
	public void onAdClicked(String adNetworkName) {
		onAdClickedImpl(adNetworkName, null);
	}

	/**
	 * Clicks with and without a feed end here, the plain form passing a null feed.
	 */
	private void onAdClickedImpl(String adNetworkName, Feed feed) {
		runOnUiThread(new AdClickedRunnable(this, feed));
	}

	@Override
	public void onAdShown(String adNetworkName, @Nullable Feed feed) {
		onAdShownImpl(adNetworkName, feed);
	}

	@Override
	public void onAdShown(String adNetworkName) {
		onAdShownImpl(adNetworkName, null);
	}

	public void onAdShownImpl(String adNetworkName, Feed feed) {
		runOnUiThread(new AdShownRunnable(this, feed));
	}

	public void onAdShown() {
	}

	@Override
	public void onAdClosed(String adNetworkName, @Nullable Feed feed) {
		onAdClosedImpl(adNetworkName, feed);
	}

	@Override
	public void onAdClosed(String adNetworkName) {
		onAdClosedImpl(adNetworkName, null);
	}

	private void onAdClosedImpl(String adNetworkName, Feed feed) {
		runOnUiThread(new AdClosedRunnable(this, feed));
		// The close is tracked on the calling thread, so off the main thread it can be recorded
		// before the listener runnable has run.
		TorneRelAdsTracker.getInstance().trackAdUnitClosed(mAdUnit);
	}

	@Override
	public void onRewarded(String adNetworkName, RewardedVideoAd.RewardItem rewardItem) {
		// Reward and video events go only to a listener of the rewarded type; when a feed listener
		// is set, mAdListener is null and these events are dropped.
		if (isRewardedVideoAdListener()) {
			runOnUiThread(new RewardDispatchTask(this, rewardItem));
		}
	}

	@Override
	public void onRewardFailed(String adNetworkName) {
		if (isRewardedVideoAdListener()) {
			runOnUiThread(new RewardFailedRunnable(this));
		}
	}

	@Override
	public void onVideoStarted(String adNetworkName) {
		if (isRewardedVideoAdListener()) {
			runOnUiThread(new VideoStartedRunnable(this));
		}
	}

	@Override
	public void onVideoCompleted(String adNetworkName) {
		if (isRewardedVideoAdListener()) {
			runOnUiThread(new VideoCompletedRunnable(this));
		}
	}

	private boolean isRewardedVideoAdListener() {
		return mAdListener != null
				&& mAdListener instanceof RewardedVideoAdListener;
	}

	/**
	 * MODIFY IT CAREFULLY.
	 *
	 * @param runnable Runnable to execute.
	 */
	public void runOnUiThread(Runnable runnable) {
		// run on ui thread.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			// On the main thread the callback runs at once, inside the adapter's call, so it
			// finishes before control returns to the adapter.
			runnable.run();
		} else {
			// Off the main thread the task goes to mHandler, which is bound to the main looper, so
			// listeners are always called on the UI thread.
			mHandler.post(new UiRunnable(this, runnable));
		}
	}

	final void reportAdFailedToLoad(AdError adError, String errorMessage) {
		runOnUiThread(new ReportLoadFailedRunnable(this, adError, errorMessage));
	}

	/**
	 * @return true if a load that failed for lack of network should be retried later.
	 */
	final boolean needRetryLoad() {
		// Returns true in every case, so each load that finds no network schedules a retry.
		return true;
	}

	final void retryDelayLoad() {
		// Removing the pending message first means repeated offline loads collapse into one retry,
		// 5000 ms after the last; three failures within two seconds still give one retry.
		mHandler.removeMessages(MSG_RETRY);
		mHandler.sendEmptyMessageDelayed(MSG_RETRY, 5000);
	}

	final void doLoad() {
		// A missing ad unit, or one the line-item filter finds invalid, is reported as an invalid
		// request and no mediator is built.
		if (mAdUnit != null && mAdUnit.isValid(getLineItemFilterOrDefault())) {
			mAdUnit.setReuseAdapter(mReuseAdapter);
			// As with the CL config, network configs set on the loader win over the server's.
			if (mNetworkConfigs == null) {
				mNetworkConfigs = mAdUnit.getNetworkConfigs();
			}
			LogUtil.d(TAG, "AdUnit is valid, name is " + mAdUnit.getName());
			startMediator();
		} else {
			AdError adError =
					AdError.INVALID_REQUEST();
			reportAdFailedToLoad(adError, "AdUnit is null or has no LineItem, check AppId/AdUnitId or status of App/AdUnit/LineItem");
		}
	}

	private void startMediator() {
		// The mediator is built once and reused by later loads; the CL config, filter and mode are
		// fixed at this first build.
		if (mMediator == null) {
			// init mLineItemFilter
			mLineItemFilter = getLineItemFilterOrDefault();
			DelegatingAdLoader adapterLoader = new DelegatingAdLoader(this);
			LogUtil.d(TAG, mCLConfig != null ? "Has local CLConfig" : "Don't has local CLConfig");
			// A CL config set on the loader takes priority, and the server's is used only when
			// none was set locally.
			if (mCLConfig == null) {
				mCLConfig = mAdUnit.getCLConfig();
				LogUtil.d(TAG, mCLConfig != null ? "Has server CLConfig" : "Don't has server CLConfig");
			}
			LogUtil.d(TAG, mCLConfig != null ? "Has CLConfig, isEnable: " + mCLConfig.isEnable() : "Don't has CLConfig");

			// An enabled CL config wins over the ad unit's mode; otherwise normal mode gives the
			// plain mediator and any other mode the high-efficiency one.
			if (mCLConfig != null && mCLConfig.isEnable()) { // CL 模式
				LogUtil.d(TAG, "CL Mode");
				mMediator = new CLMediator<>(mAdUnit, mLineItemFilter, mCLConfig, adapterLoader);
			} else if (mAdUnit.isNormalMode()) { // Normal 模式
				LogUtil.d(TAG, "Normal Mode");
				mMediator = new AdMediator<>(mAdUnit, mLineItemFilter, adapterLoader);
			} else { // High efficiency 模式
				LogUtil.d(TAG, "HE Mode");
				mMediator = new HighEfficiencyMediator<>(mAdUnit, mLineItemFilter, adapterLoader);
			}
		}
		// The listener is bound again on every start, so a listener changed between loads reaches
		// the reused mediator.
		setMediatorListener();
		// Starting is posted even when already on the main thread, so it runs in a later loop
		// pass, after this call returns.
		mHandler.post(new StartLoadRunnable(this));
	}

	public AdListener getAdListener() {
		return mAdListener;
	}

	public FeedAdListener getFeedAdListener() {
		return mFeedAdListener;
	}

	public void setAdListener(AdListener adListener) {
		// The two listeners exclude each other and the last one set wins, dropping the other with
		// a logged warning.
		if (mFeedAdListener != null) {
			LogUtil.e(TAG, "You Have setFeedAdListener Already, AdListener Will Override FeedAdListener.");
			mFeedAdListener = null;
		}
		this.mAdListener = adListener;
	}

	public void setFeedAdListener(FeedAdListener feedAdListener) {
		if (mAdListener != null) {
			LogUtil.e(TAG, "You Have setAdListener Already, FeedAdListener Will Override AdListener.");
			mAdListener = null;
		}
		this.mFeedAdListener = feedAdListener;
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
		// Each call appends to the existing tag, so setting two ids in turn gives a tag with both
		// log ids.
		TAG = TAG.concat("_").concat(AdUnit.getLogId(mAdUnitId));
		LogUtil.d(TAG, "InitAd");
	}

	public void setReuseAdapter(boolean reuseAdapter) {
		mReuseAdapter = reuseAdapter;
	}

	public void setNetworkConfigs(NetworkConfigs networkConfigs) {
		mNetworkConfigs = networkConfigs;
	}

	public NetworkConfigs getNetworkConfigs() {
		return mNetworkConfigs;
	}

	@Deprecated
	public void setCL(CLConfig cl) {
		this.mCLConfig = cl;
	}

	@Deprecated
	public void setCL(int cl) {
		// Zero or negative counts are ignored; a positive one creates a CL config if needed and
		// sets only its cache count.
		if (cl > 0) {
			if (mCLConfig == null) {
				mCLConfig = new CLConfig();
			}
			mCLConfig.setCacheCount(cl);
		}
	}

	public void setBannerAdSize(BannerAdSize bannerAdSize) {
		// Null or SMART_BANNER is ignored, leaving any earlier size or the ad unit's size in use.
		if (bannerAdSize == null) {
			LogUtil.e(TAG, "setBannerAdSize is null, use web config");
			return;
		}
		if (bannerAdSize == BannerAdSize.SMART_BANNER) {
			LogUtil.e(TAG, "setBannerAdSize, SMART_BANNER is deprecated, use web config");
			return;
		}
		mAdSize = bannerAdSize;
		LogUtil.d(TAG, "setBannerAdSize: " + bannerAdSize.name());
	}

	@Nullable
	public BannerAdSize getBannerAdSize() {
		// A size set on the loader wins; the ad unit's size is used only when none was set
		// locally.
		if (mAdSize == null && mAdUnit != null) {
			return mAdUnit.getBannerAdSize();
		}
		return mAdSize;
	}

	public AdSize getExpressAdSize() {
		return mAdConfig.getExpressAdSize();
	}

	public void setExpressAdSize(AdSize expressAdSize) {
		mAdConfig.setExpressAdSize(expressAdSize);
	}

	public LineItemFilter getLineItemFilter() {
		return mLineItemFilter;
	}

	public void setLineItemFilter(LineItemFilter lineItemFilter) {
		if (lineItemFilter != null) {
			LogUtil.e(TAG, "Attention! setLineItemFilter() is for local test use");
		}
		this.mLineItemFilter = lineItemFilter;
	}

	public IAdUnit getAdUnit() {
		return mAdUnit;
	}

	public boolean isReady() {
		return mMediator != null && mMediator.hasReadyAdapter();
	}

	public boolean isLoading() {
		return mMediator != null && mMediator.isLoading();
	}

	public String getAdUnitId() {
		return mAdUnitId;
	}

	public ILineItem getReadyLineItem() {
		T adapter = getReadyAdapter();
		if (adapter != null) {
			return adapter.getLineItem();
		}
		return null;
	}

	/**
	 * @return Ready AdAdapter, null if no AdAdapter is READY.
	 */
	@Nullable
	public T getReadyAdapter() {
		return mMediator != null ? mMediator.getReadyAdapter() : null;
	}

	@Nullable
	public List<T> getAdapterList() {
		return mMediator != null ? mMediator.getAllAdapters() : null;
	}

	@Nullable
	public List<T> getReadyAdapterList() {
		return mMediator != null ? mMediator.getReadyAdapters() : null;
	}

	public List<AdAdapter> getRaList() {
		List<T> readyAdList = getReadyAdapterList();
		// Copies into a new list because a List of T cannot be returned as a List of AdAdapter;
		// null when no mediator exists.
		return readyAdList != null ? new ArrayList<>(readyAdList) : null;
	}

	public void loadAd() {
		if (mIsDestroyed) {
			LogUtil.d(TAG, "Ad is destroyed");
			return;
		}
		// A second load while one runs only re-binds the listener, so the caller is told about the
		// running load's result.
		if (isLoading()) {
			LogUtil.d(TAG, "Is Loading");
			setMediatorListener();
			return;
		}
		// 开始加载时间
		mStartLoadTime = System.currentTimeMillis();
		// Checks run in this order and the first failure is reported and ends the load.
		if (!TorneRelAds.getDefault().isInited()) {
			reportAdFailedToLoad(
					AdError.INVALID_REQUEST(), "Sdk hasn't been initialized");
			return;
		}
		if (TextUtils.isEmpty(TorneRelAds.getDefault().getAppId())) {
			reportAdFailedToLoad(AdError.INVALID_REQUEST(), "AppId is empty");
			return;
		}
		if (TextUtils.isEmpty(mAdUnitId)) {
			reportAdFailedToLoad(AdError.INVALID_REQUEST(), "AdUnitId is empty");
			return;
		}
		loadAdImpl(false);
	}

	/**
	 * @param silentLoad if true, a missing network is not reported to the listener.
	 */
	final void loadAdImpl(boolean silentLoad) {
		// 1.判断network
		if (!NetworkUtil.isConnected(mContext.getApplicationContext())) {
			LogUtil.d(TAG, "Network is Not Connected");
			// A silent load, such as a retry, skips the network error report but still schedules
			// the next retry.
			if (!silentLoad) {
				reportAdFailedToLoad(AdError.NETWORK_ERROR(), "Network Error");
			}
			if (needRetryLoad()) {
				retryDelayLoad();
			}
			return;
		}
		LogUtil.d(TAG, "LoadAd");
		// 2.判断mAdUnit
		if (mAdUnit != null) {
			LogUtil.d(TAG, "Has AdUnit Config, doLoad");
			doLoad();
		} else {
			LogUtil.d(TAG, "Request AdUnit Config");
			ConfigManager
					.getInstance()
					.loadAdUnit(
							mContext.getApplicationContext(),
							mAdUnitId,
							new AdUnitConfigListener(this, silentLoad));
		}
	}

	final void updateBannerAdSize(AdUnit adUnit) {
		// Pushes a locally set banner size onto the ad unit so it overrides the size in the
		// fetched config.
		if (adUnit != null && mAdSize != null) {
			adUnit.setBannerAdSize(mAdSize);
		}
	}

	private LineItemFilter getLineItemFilterOrDefault() {
		return mLineItemFilter == null ? TorneRelAds.getDefault().getLineItemFilter() : mLineItemFilter;
	}

	/**
	 * 代表销毁这个对象，以后不能再用，可以被GC 掉。
	 */
	public void destroy() {
		mIsDestroyed = true;
		// The loader's own fields are kept; only the mediator is torn down and the loader is not
		// meant to be used again.
		if (mMediator != null) {
			mMediator.destroy();
		}
	}

	public boolean isMuted() {
		return mAdConfig.isMuted();
	}

	public void setMuted(boolean muted) {
		mAdConfig.setMuted(muted);
	}

	private void setMediatorListener() {
		if (mMediator != null) {
			// With a feed listener set, the mediator gets this loader through setAdListener;
			// otherwise it gets it through setMediatorListener.
			if (mFeedAdListener != null) {
				mMediator.setAdListener(this);
			} else {
				mMediator.setMediatorListener(this);
			}
		}
	}

	@NonNull
	public abstract AdLoader.LoadResult createAdapter(LineItem lineItem);
}
