/*
 * Process-wide registry mapping string keys to rewarded video items, so a launcher can store an
 * item and the activity can fetch it by the key in its intent.
 */
package com.tornerel.ads.mediation.rewardedvideo;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.mediation.networkconfig.TMSRewardedVideoConfig;

import java.util.HashMap;
import java.util.Map;

import unnamed.TMSAdManager;
import unnamed.CoinManager;
import unnamed.CoinTask;
import unnamed.StyleAdEntity;

/**
 * Holds rewarded video ad items by key, read by the rewarded video activity.
 */
public class TMSRewardedVideoHolder {

    /**
     * Bundles what the activity needs for one ad. The activity dereferences the manager, the
     * entity and the listener without null checks.
     */
    public static class Item {
        public TMSAdManager mAdManager;
        public StyleAdEntity mStyleAdEntity;
        public TMSRewardedVideoConfig mConfig;
        public CoinManager mCoinManager;
        public CoinTask mCoinTask;
        public RewardedVideoAdListener mAdListener;

        public Item(TMSAdManager adManager, StyleAdEntity styleAdEntity,
                    TMSRewardedVideoConfig config, CoinManager coinManager, CoinTask coinTask,
                    RewardedVideoAdListener adListener) {
            this.mAdManager = adManager;
            this.mStyleAdEntity = styleAdEntity;
            this.mConfig = config;
            this.mCoinManager = coinManager;
            this.mCoinTask = coinTask;
            this.mAdListener = adListener;
        }
    }

    public static volatile TMSRewardedVideoHolder sInstance;
    public Map<String, Item> mItemMap;

    /**
     * Double-checked lazy creation; volatile makes the fully built holder visible to other
     * threads.
     */
    public static TMSRewardedVideoHolder getInstance() {
        if (sInstance == null) {
            synchronized (TMSRewardedVideoHolder.class) {
                if (sInstance == null) {
                    sInstance = new TMSRewardedVideoHolder();
                }
            }
        }
        return sInstance;
    }

    public TMSRewardedVideoHolder() {
        mItemMap = new HashMap<>();
    }

    /**
     * Returns null for an unknown key. This class removes no entries, so an item stays after it is
     * read.
     */
    public Item getItem(String key) {
        return mItemMap.get(key);
    }

    /**
     * Putting an item under an existing key replaces the earlier item.
     */
    public void putItem(String key, Item value) {
        mItemMap.put(key, value);
    }
}
