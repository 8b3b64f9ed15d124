/*
 * Implements every rewarded video callback with an empty body, so a subclass overrides only the
 * events it needs. Any event it does not override is dropped silently.
 */
package com.tornerel.ads.core.api.listener;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;

/**
 * Empty implementation; subclasses override only what they need.
 */
public class SimpleRewardedVideoAdListener implements RewardedVideoAdListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoCompleted() {
    }

    /**
     * A subclass that grants rewards must override this; otherwise the reward event is ignored.
     */
    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
    }

    @Override
    public void onRewardFailed() {
    }
}
