/*
 * Keeps at most one RewardedVideoAd and one InterstitialAd per ad unit id in two static maps,
 * creating each on first request and returning the same object afterwards. The ready checks only
 * look in the maps, so an id never passed to a getter reports false. Every method locks the class,
 * so a getter's lookup and put happen together and two threads cannot create two ads for one id.
 */
package com.tornerel.ads.core.api;

import android.content.Context;

import com.tornerel.ads.core.api.ad.InterstitialAd;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;

import java.util.HashMap;
import java.util.Map;

/**
 * One rewarded video and one interstitial per ad unit id, shared app-wide so any screen can ask
 * whether the ad of an id is ready.
 */
public class TorneRelAdLoader {
    public static final Map<String, RewardedVideoAd> sRewardedVideoAds = new HashMap<>();
    public static final Map<String, InterstitialAd> sInterstitialAds = new HashMap<>();

    public static synchronized RewardedVideoAd getRewardedVideoAd(Context context, String adUnitId) {
        RewardedVideoAd ad = sRewardedVideoAds.get(adUnitId);
        // Only the first call for an id builds the ad, so the context passed on later calls for
        // that id is not used.
        if (ad == null) {
            ad = new RewardedVideoAd(context, adUnitId);
            sRewardedVideoAds.put(adUnitId, ad);
        }
        return ad;
    }

    public static synchronized InterstitialAd getInterstitialAd(Context context, String adUnitId) {
        InterstitialAd ad = sInterstitialAds.get(adUnitId);
        if (ad == null) {
            ad = new InterstitialAd(context, adUnitId);
            sInterstitialAds.put(adUnitId, ad);
        }
        return ad;
    }

    public static synchronized boolean isRewardedVideoReady(String adUnitId) {
        RewardedVideoAd ad = sRewardedVideoAds.get(adUnitId);
        // False both when no ad exists for the id and when the existing ad is not ready.
        return ad != null && ad.isReady();
    }

    public static synchronized boolean isInterstitialReady(String adUnitId) {
        InterstitialAd ad = sInterstitialAds.get(adUnitId);
        return ad != null && ad.isReady();
    }
}
