/*
 * Static helpers for the ad network configured by TMSGlobalConfig. Each global getter looks the
 * config up afresh and returns null when none is registered. createCoinRequestInfo combines the
 * account id and login key used when tasks are submitted. The entity helpers map a StyleAdEntity
 * to a content type and an image URL. init connects the TCP manager once, picking the test server
 * when the config is in test mode, and records the outcome in mHasInit.
 */
package com.tornerel.ads.mediation.helper;

import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.mediation.networkconfig.TMSAppDownloadListener;
import com.tornerel.ads.mediation.networkconfig.TMSGlobalConfig;

import java.util.Map;

import unnamed.BaseHandler;
import unnamed.CoinRequestInfo;
import unnamed.StyleAdEntity;
import unnamed.TcpManager;

public class TMSHelper {

    public static final String TAG = "TMSHelper";

    public static final String TCP_SERVER = "mazu.3g.qq.com";
    public static final String TCP_SERVER_TEST = "mazutest.3g.qq.com";
    public static final String KEY_FEEDLIST_TASK_TYPE_ID = "feedlist_task_type_id";
    /**
     * Holds the result of TcpManager.connect, so a failed connect leaves it false and lets init
     * try again.
     */
    public static boolean mHasInit;

    public static CoinRequestInfo createCoinRequestInfo() {
        CoinRequestInfo coinRequestInfo = new CoinRequestInfo();
        // Either field is null when no global config is registered.
        coinRequestInfo.accountId = getGlobalAccountId();
        coinRequestInfo.loginKey = getGlobalLoginKey();
        return coinRequestInfo;
    }

    public static TMSAppDownloadListener getGlobalAppDownloadListener() {
        TMSGlobalConfig networkConfig = NetworkConfigs.getGlobalNetworkConfig(TMSGlobalConfig.class);
        return networkConfig != null ? networkConfig.getAppDownloadListener() : null;
    }

    public static String getGlobalAccountId() {
        TMSGlobalConfig networkConfig = NetworkConfigs.getGlobalNetworkConfig(TMSGlobalConfig.class);
        return networkConfig != null ? networkConfig.getAccountId() : null;
    }

    public static String getGlobalLoginKey() {
        TMSGlobalConfig networkConfig = NetworkConfigs.getGlobalNetworkConfig(TMSGlobalConfig.class);
        return networkConfig != null ? networkConfig.getLoginKey() : null;
    }

    public static String getGlobalChannle() {
        TMSGlobalConfig networkConfig = NetworkConfigs.getGlobalNetworkConfig(TMSGlobalConfig.class);
        return networkConfig != null ? networkConfig.getChannel() : null;
    }

    /**
     * Large picture styles map to LARGE_IMAGE, and TITLE_AD is VIDEO only when videoUrl is
     * non-empty. Every other case, including TITLE_AD without a video, gives UNKNOWN.
     */
    public static AdContentInfo.ContentType getContentType(StyleAdEntity entity) {
        switch (entity.styleType) {
            case BIG_PIC_AD:
            case LARGE_AD:
                return AdContentInfo.ContentType.LARGE_IMAGE;
            case TITLE_AD:
                if (!TextUtils.isEmpty(entity.videoUrl)) {
                    return AdContentInfo.ContentType.VIDEO;
                }
                break;
            default:
                break;
        }
        return AdContentInfo.ContentType.UNKNOWN;
    }

    /**
     * Returns the first non-empty of imageUrl, imageUrl1 and imageUrl2, or null when all three are
     * empty.
     */
    public static String getImageUrl(StyleAdEntity entity) {
        if (!TextUtils.isEmpty(entity.imageUrl)) {
            return entity.imageUrl;
        }
        if (!TextUtils.isEmpty(entity.imageUrl1)) {
            return entity.imageUrl1;
        }
        if (!TextUtils.isEmpty(entity.imageUrl2)) {
            return entity.imageUrl2;
        }
        return null;
    }
    public static boolean HasInit() {
        return mHasInit;
    }

    public static void init(Context context) {
        if (mHasInit) {
            return;
        }
        mHasInit = TcpManager.connect(context.getApplicationContext(), new BaseHandler() {

            @Override
            public String getServerAddress() {
                // The config is read on each call, so the handler reports the address for whatever
                // test mode is set at that moment.
                TMSGlobalConfig networkConfig = NetworkConfigs.getGlobalNetworkConfig(TMSGlobalConfig.class);
                if (networkConfig != null && networkConfig.isTestMode()) {
                    LogUtil.d(TAG, "TCP_SERVER_TEST");
                    return TCP_SERVER_TEST;
                }
                LogUtil.d(TAG, "TCP_SERVER");
                return TCP_SERVER;
            }
        });
        // Runs whatever connect returned, but only on calls that got past the mHasInit check.
        TcpManager.enableServer(context.getApplicationContext(), true);
    }

    /**
     * Reads feedlist_task_type_id from the given map.
     *
     * @param arguments key-value map holding the setting
     * @return the parsed value, or 0 when it is missing or empty
     */
    public static int getFeedListTaskTypeId(Map<String, String> arguments) {
        int value;
        String key = KEY_FEEDLIST_TASK_TYPE_ID;
        String valueStr = arguments.get(key);
        if (TextUtils.isEmpty(valueStr)) {
            value = 0;
        } else {
            // Integer.parseInt throws NumberFormatException for a non-numeric value such as 12a,
            // and nothing here catches it.
            value = Integer.parseInt(valueStr);
        }
        LogUtil.d(TAG, key + ": " + valueStr);
        return value;
    }
}
