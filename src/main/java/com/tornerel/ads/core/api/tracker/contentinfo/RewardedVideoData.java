/*
 * Content info for rewarded video ads: the interstitial fields plus the video URL.
 */
package com.tornerel.ads.core.api.tracker.contentinfo;

public class RewardedVideoData extends InterstitialData {
    public String videoUrl;

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
