/*
 * Loads and shows rewarded video and interstitial ads through the SDK against the local config
 * server, asserting which adapter is chosen and which callbacks Recorder records, in what order.
 * Failures are produced by clearing the SDK's configuration, asking for an unknown unit, or
 * editing config before a load so the served JSON changes. Each check waits on events rather than
 * on time, so a callback that never arrives ends in the base class's ten-second failure.
 */
package com.tornerel.ads.core;

import android.os.Looper;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.TorneRelAdsConfiguration;
import com.tornerel.ads.core.api.ad.InterstitialAd;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.mediation.interstitial.SigmobInterstitial;
import com.tornerel.ads.mediation.rewardedvideo.SigmobRewardedVideo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad SDK core served by the ad-unit config over HTTP, with the Sigmob adapters on the Sigmob
 * stand-in.
 */
public class AdsCoreTest extends AdServerTestBase {
    @Test
    public void rewardedVideoCallbacksComeInOrderOnTheMainThreadAfterShow() {
        // The unit is expected to load through its Sigmob line item, so the ready adapter is the
        // Sigmob rewarded video.
        RewardedVideoAd ad = TorneRelAdLoader.getRewardedVideoAd(activity, "rv_reward");
        ad.setAdListener(new Recorder());
        ad.loadAd();
        waitFor("loaded");
        assertTrue(TorneRelAdLoader.isRewardedVideoReady("rv_reward"));
        assertTrue(ad.mLoader.getReadyAdapter() instanceof SigmobRewardedVideo);

        ad.show(activity);
        // Right after show only the load has been recorded, so the show callbacks arrive later
        // through the main looper and not from inside show().
        assertEquals(Arrays.asList("loaded"), events);
        waitFor("closed");
        // The full order runs shown, video started, video completed, rewarded, then closed, and
        // after closing the ad no longer reports ready.
        assertEquals(Arrays.asList("loaded", "shown", "videoStarted", "videoCompleted", "rewarded", "closed"), events);
        assertFalse(ad.isReady());
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        InterstitialAd ad = new InterstitialAd(activity, "int_exit");
        ad.setAdListener(new Recorder());
        ad.loadAd();
        waitFor("loaded");
        // The interstitial records only shown and closed, with no video or reward callbacks.
        assertTrue(ad.mLoader.getReadyAdapter() instanceof SigmobInterstitial);
        ad.show(activity);
        waitFor("closed");
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void failedLoadsReachOnAdFailedToLoad() throws Exception {
        // Not initialised yet.
        TorneRelAdsConfiguration configuration = TorneRelAds.getDefault().mConfiguration;
        // A null configuration makes the SDK act as not yet initialised; the saved configuration
        // is put back so the later loads in this test go through normally.
        TorneRelAds.getDefault().mConfiguration = null;
        RewardedVideoAd early = new RewardedVideoAd(activity, "rv_tip");
        early.setAdListener(new Recorder());
        early.loadAd();
        waitFor("failed");
        assertTrue(lastError.toString(), lastError.toString().startsWith("INVALID_REQUEST"));
        TorneRelAds.getDefault().mConfiguration = configuration;

        // An ad unit id the server does not know.
        events.clear();
        // Events are cleared before each case so that its waitFor sees only its own failure.
        RewardedVideoAd unknown = new RewardedVideoAd(activity, "no_such_unit");
        unknown.setAdListener(new Recorder());
        unknown.loadAd();
        waitFor("failed");
        assertTrue(lastError.toString(), lastError.toString().contains("AdUnit is null or has no LineItem"));

        // The network has no ad for the placement (the unit's TMS line item is left out).
        JSONArray energyItems = config.getJSONObject("rv_energy").getJSONArray("ad_config").getJSONObject(0).getJSONArray("line_items");
        // Edits config in place; because the server serialises it on each request, this load
        // receives only the first line item, with its placement id blanked.
        energyItems.remove(1);
        energyItems.getJSONObject(0).getJSONObject("server_extras").put("placement_id", "");
        events.clear();
        RewardedVideoAd noFill = new RewardedVideoAd(activity, "rv_energy");
        noFill.setAdListener(new Recorder());
        noFill.loadAd();
        waitFor("failed");
        // Only "failed" is recorded, with no "loaded" before it, and the ad stays not ready.
        assertEquals(Arrays.asList("failed"), events);
        assertTrue(lastError.toString(), lastError.toString().startsWith("INTERNAL_ERROR") && lastError.toString().contains("no ad for placement"));
        assertFalse(noFill.isReady());
    }

    @Test
    public void impressionCapRefusesTheNextShow() throws Exception {
        // Sigmob only: the TMS line item would serve the next load.
        JSONArray doubleItems = config.getJSONObject("rv_double").getJSONArray("ad_config").getJSONObject(0).getJSONArray("line_items");
        // Keeping only the first line item and capping it at one impression per period leaves the
        // second load of this ad nothing to serve.
        doubleItems.remove(1);
        doubleItems.getJSONObject(0).put("imp_cap", new JSONObject().put("count", 1).put("period", 86400));
        RewardedVideoAd ad = new RewardedVideoAd(activity, "rv_double");
        ad.setAdListener(new Recorder());
        ad.loadAd();
        waitFor("loaded");
        ad.show(activity);
        waitFor("closed");

        events.clear();
        // After one full show the cap is reached: the reload fails with OVER_IMP_CAP, and showing
        // the unloaded ad adds no callback even after the looper is idled.
        ad.loadAd();
        waitFor("failed");
        assertTrue(lastError.toString(), lastError.toString().contains("OVER_IMP_CAP"));
        ad.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed"), events);
    }
}
