/*
 * Loads and shows a rewarded video from the TMS ad manager, tied to a coin task from the coin
 * manager. loadAd checks the helper's init state, then runs the load on a new thread under a lock
 * shared by all instances. That load fetches coin tasks and requests up to three ads. It keeps the
 * first ad whose app is not installed and the first task with status 1, then either caches the
 * video or reports loaded at once. show hands the ad, config, managers, task and listener to a
 * holder under a fresh key and starts TMSRewardedVideoActivity with that key. getRewardedVideoData
 * and show read the fields a successful load set.
 */
package com.tornerel.ads.mediation.rewardedvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.tracker.contentinfo.RewardedVideoData;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomRewardedVideo;
import com.tornerel.ads.core.internal.utils.videocache.VideoDownloader;
import com.tornerel.ads.mediation.helper.TMSAppHelper;
import com.tornerel.ads.mediation.helper.TMSHelper;
import com.tornerel.ads.mediation.networkconfig.TMSRewardedVideoConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.TMSAdManager;
import unnamed.AdRequest;
import unnamed.CoinManager;
import unnamed.CoinRequestInfo;
import unnamed.CoinTask;
import unnamed.CoinTaskGroup;
import unnamed.CoinTaskOutput;
import unnamed.ManagerFactory;
import unnamed.StyleAdEntity;

public class TMSRewardedVideo extends CustomRewardedVideo {
    /**
     * Static, so loads from all instances run one at a time instead of each instance having its
     * own lock.
     */
    public static final Object mLoadLock = new Object();
    public Context mContext;
    public ILineItem mLineItem;
    public StyleAdEntity mStyleAdEntity;
    public TMSAdManager mAdManager;
    public CoinManager mCoinManager;
    public CoinTask mCoinTask;

    public TMSRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        mLineItem = lineItem;
        // Init runs for each adapter here; loadAd later checks TMSHelper.HasInit and fails early
        // if init did not take.
        TMSHelper.init(mContext);
        mAdManager = ManagerFactory.getManager(TMSAdManager.class);
        mAdManager.init();
        mCoinManager = ManagerFactory.getManager(CoinManager.class);
    }

    /**
     * Decides when onAdLoaded fires. It fires after the download only if a config exists, caching
     * is on and the ad has a video URL; in every other case it fires at once. A failed download
     * turns the load into a failure.
     */
    private void cacheVideo(StyleAdEntity styleAdEntity) {
        TMSRewardedVideoConfig rewardedVideoConfig = getNetworkConfigOrGlobal(TMSRewardedVideoConfig.class);

        LogUtil.d(TAG, rewardedVideoConfig != null ? "Has TMSRewardedVideoConfig" : "Don't Has TMSRewardedVideoConfig");
        if (rewardedVideoConfig != null && rewardedVideoConfig.isCacheVideoBeforePlay()
                && !TextUtils.isEmpty(styleAdEntity.videoUrl)) {

            LogUtil.d(TAG, "Need Cache Video Before Play");

            VideoDownloader.VideoDownloaderListener listener = new VideoDownloader.VideoDownloaderListener() {
                @Override
                public void onComplete(boolean success) {
                    if (success) {
                        getAdListener().onAdLoaded();
                    } else {
                        getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                                                                .appendError("Video Download Failed"));
                    }
                }
            };
            VideoDownloader.download(mContext, styleAdEntity.videoUrl, listener);
        } else {
            getAdListener().onAdLoaded();
        }
    }

    @Override
    public int getMaxShowTime() {
        return 0;
    }

    @Override
    public RewardedVideoData getRewardedVideoData() {
        // Reads mStyleAdEntity, so it depends on a prior successful load having set that field.
        RewardedVideoData rewardedVideoData = new RewardedVideoData();
        rewardedVideoData.setTitle(mStyleAdEntity.title);
        rewardedVideoData.setBody(mStyleAdEntity.description);
        rewardedVideoData.setCallToAction(TMSAppHelper.getCallToAction(mContext, mStyleAdEntity));
        rewardedVideoData.setPkgName(mStyleAdEntity.packageName);
        rewardedVideoData.setIsApp(mStyleAdEntity.adType == StyleAdEntity.AdType.APP
                                   ? AdContentInfo.IsApp.YES
                                   : AdContentInfo.IsApp.NO);
        rewardedVideoData.setContentType(TMSHelper.getContentType(mStyleAdEntity));

        rewardedVideoData.setIconUrl(mStyleAdEntity.iconUrl);
        rewardedVideoData.setImageUrl(TMSHelper.getImageUrl(mStyleAdEntity));
        rewardedVideoData.setVideoUrl(mStyleAdEntity.videoUrl);
        // An empty click URL falls back to fallbackClickUrl.
        rewardedVideoData.setClickUrl(!TextUtils.isEmpty(mStyleAdEntity.clickUrl)
                                      ? mStyleAdEntity.clickUrl
                                      : mStyleAdEntity.fallbackClickUrl);
        return rewardedVideoData;
    }

    @Override
    public void loadAd() {
        // Checked on the caller's thread, so an init failure is reported synchronously.
        if (!TMSHelper.HasInit()) {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("TMSDKContext Init Failed"));
            return;
        }
        // The manager calls below return their results directly, and the ad request waits up to
        // the line item's timeout. So they run off the caller's thread, and the listener is called
        // from this new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (mLoadLock) {
                    loadAdImpl();
                }
            }
        }).start();
    }

    private void loadAdImpl() {
        CoinRequestInfo coinRequestInfo = TMSHelper.createCoinRequestInfo();
        ArrayList<Integer> taskIds = new ArrayList<>();

        // The only task id asked for; the same number is used as the ad position in the request
        // below.
        taskIds.add(104);

        CoinTaskOutput coinTaskOutput = new CoinTaskOutput();
        ArrayList<CoinTaskGroup> taskList = new ArrayList<>();
        // Fills taskList and coinTaskOutput. Any non-zero result code ends the load as a failure,
        // with the code in the message.
        int resultCode = mCoinManager.getTasks(coinRequestInfo, taskIds, coinTaskOutput, taskList);

        if (resultCode != 0) {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                                                     .appendError("CoinManager GetTasks Failed, Code Is: " + resultCode));
            return;
        }

        // Here return max 3 StyleAdEntity
        List<AdRequest> adRequestArrayList = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt(AdRequest.ParamKey.AD_NUM.name(), 3);
        bundle.putString(AdRequest.ParamKey.AD_CHANNEL_NO.name(), TMSHelper.getGlobalChannle());
        AdRequest adRequest = new AdRequest(104, bundle);
        adRequestArrayList.add(adRequest);

        // The result map is keyed by the request object itself, so the same adRequest instance is
        // used for the lookup. A null or empty list means no ad.
        Map<?, ?> map = mAdManager.getMultPositionAdByList(adRequestArrayList, mLineItem.getRequestTimeOut());
        List<StyleAdEntity> adList = (List) map.get(adRequest);

        mStyleAdEntity = null;
        if (adList != null && !adList.isEmpty()) {
            for (StyleAdEntity styleAdEntity : adList) {
                // Skips ads whose package is already installed; if all three returned ads are
                // installed, the load fails below.
                if (!TMSAppHelper.isPkgInstalled(mContext, styleAdEntity.packageName)) {
                    mStyleAdEntity = styleAdEntity;
                    break;
                } else {
                    LogUtil.d(TAG, "App Is Installed: " + styleAdEntity.title + ", Pkg: " + styleAdEntity.packageName);
                }
            }
        }

        // Cleared above, so a later load that finds nothing does not keep the earlier ad.
        if (mStyleAdEntity == null) {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                                                     .appendError("getMultPositionAdByList Return Empty Or Installed StyleAdEntity"));
            return;
        }

        // Pick the first task of the first group whose status is 1
        mCoinTask = null;
        if (!taskList.isEmpty()) {
            // Only the first group is searched. With no group, or no task of status 1, the load
            // fails even though an ad was found.
            for (CoinTask task : taskList.get(0).mTasks) {
                if (task.mTaskStatus == 1) {
                    mCoinTask = task;
                    break;
                }
            }
        }

        if (mCoinTask != null) {
            // Only now, with both the ad and the task chosen, can the load finish as loaded.
            cacheVideo(mStyleAdEntity);
        } else {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                                                     .appendError("StyleAdEntity Or New CoinTask Is Null"));
        }
    }

    @Override
    public void show() {
        // The current time in milliseconds keys the holder entry; the activity finds the item
        // through the extra set below.
        String uuid = String.valueOf(System.currentTimeMillis());
        TMSRewardedVideoHolder.Item item = new TMSRewardedVideoHolder.Item(mAdManager, mStyleAdEntity,
                                                                           getNetworkConfigOrGlobal(TMSRewardedVideoConfig.class),
                                                                           mCoinManager, mCoinTask, getAdListener());
        TMSRewardedVideoHolder.getInstance().putItem(uuid, item);
        Intent intent = new Intent(mContext, TMSRewardedVideoActivity.class);
        // Needed because mContext may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(TMSRewardedVideoActivity.EXTRA_ITEM_KEY, uuid);
        mContext.startActivity(intent);
    }

    @Override
    public void destroy() {

    }

}
