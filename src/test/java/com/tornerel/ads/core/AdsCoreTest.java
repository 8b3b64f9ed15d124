package com.tornerel.ads.core;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.TorneRelAdsConfiguration;
import com.tornerel.ads.core.api.ad.InterstitialAd;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.mediation.interstitial.SigmobInterstitial;
import com.tornerel.ads.mediation.rewardedvideo.SigmobRewardedVideo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad SDK core served by the ad-unit config over HTTP, with the Sigmob adapters on the Sigmob
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsCoreTest {
    HttpServer server;
    JSONObject config;
    Activity activity;
    final List<String> events = new ArrayList<>();
    AdError lastError;

    @Before
    public void setUp() throws Exception {
        config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/backend/adunits.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ads/config", exchange -> {
            byte[] body = config.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As SplashActivity.initAdSdks does, with the ad server set to the local one.
        TorneRelAds.getDefault().setLogEnable(false);
        TorneRelAds.getDefault().setGdprConsent(true);
        TorneRelAds.getDefault().initialize(activity, new TorneRelAdsConfiguration.Builder(activity).appId("wesdk_dati")
                .serverUrl("http://127.0.0.1:" + server.getAddress().getPort()).build());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void rewardedVideoCallbacksComeInOrderOnTheMainThreadAfterShow() {
        RewardedVideoAd ad = TorneRelAdLoader.getRewardedVideoAd(activity, "rv_reward");
        ad.setAdListener(new Recorder());
        ad.loadAd();
        waitFor("loaded");
        assertTrue(TorneRelAdLoader.isRewardedVideoReady("rv_reward"));
        assertTrue(ad.mLoader.getReadyAdapter() instanceof SigmobRewardedVideo);

        ad.show(activity);
        assertEquals(Arrays.asList("loaded"), events);
        waitFor("closed");
        assertEquals(Arrays.asList("loaded", "shown", "videoStarted", "videoCompleted", "rewarded", "closed"), events);
        assertFalse(ad.isReady());
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        InterstitialAd ad = new InterstitialAd(activity, "int_exit");
        ad.setAdListener(new Recorder());
        ad.loadAd();
        waitFor("loaded");
        assertTrue(ad.mLoader.getReadyAdapter() instanceof SigmobInterstitial);
        ad.show(activity);
        waitFor("closed");
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void failedLoadsReachOnAdFailedToLoad() throws Exception {
        // Not initialised yet.
        TorneRelAdsConfiguration configuration = TorneRelAds.getDefault().mConfiguration;
        TorneRelAds.getDefault().mConfiguration = null;
        RewardedVideoAd early = new RewardedVideoAd(activity, "rv_tip");
        early.setAdListener(new Recorder());
        early.loadAd();
        waitFor("failed");
        assertTrue(lastError.toString(), lastError.toString().startsWith("INVALID_REQUEST"));
        TorneRelAds.getDefault().mConfiguration = configuration;

        // An ad unit id the server does not know.
        events.clear();
        RewardedVideoAd unknown = new RewardedVideoAd(activity, "no_such_unit");
        unknown.setAdListener(new Recorder());
        unknown.loadAd();
        waitFor("failed");
        assertTrue(lastError.toString(), lastError.toString().contains("AdUnit is null or has no LineItem"));

        // The network has no ad for the placement (the unit's TMS line item is left out).
        JSONArray energyItems = config.getJSONObject("rv_energy").getJSONArray("ad_config").getJSONObject(0).getJSONArray("line_items");
        energyItems.remove(1);
        energyItems.getJSONObject(0).getJSONObject("server_extras").put("placement_id", "");
        events.clear();
        RewardedVideoAd noFill = new RewardedVideoAd(activity, "rv_energy");
        noFill.setAdListener(new Recorder());
        noFill.loadAd();
        waitFor("failed");
        assertEquals(Arrays.asList("failed"), events);
        assertTrue(lastError.toString(), lastError.toString().startsWith("INTERNAL_ERROR") && lastError.toString().contains("no ad for placement"));
        assertFalse(noFill.isReady());
    }

    @Test
    public void impressionCapRefusesTheNextShow() throws Exception {
        // Sigmob only: the TMS line item would serve the next load.
        JSONArray doubleItems = config.getJSONObject("rv_double").getJSONArray("ad_config").getJSONObject(0).getJSONArray("line_items");
        doubleItems.remove(1);
        doubleItems.getJSONObject(0).put("imp_cap", new JSONObject().put("count", 1).put("period", 86400));
        RewardedVideoAd ad = new RewardedVideoAd(activity, "rv_double");
        ad.setAdListener(new Recorder());
        ad.loadAd();
        waitFor("loaded");
        ad.show(activity);
        waitFor("closed");

        events.clear();
        ad.loadAd();
        waitFor("failed");
        assertTrue(lastError.toString(), lastError.toString().contains("OVER_IMP_CAP"));
        ad.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed"), events);
    }

    void waitFor(String event) {
        long end = System.currentTimeMillis() + 10000;
        while (!events.contains(event)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("no " + event + " in " + events);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    class Recorder implements RewardedVideoAdListener {
        void add(String event) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                fail(event + " off the main thread");
            }
            events.add(event);
        }

        @Override
        public void onAdLoaded() {
            add("loaded");
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            lastError = adError;
            add("failed");
        }

        @Override
        public void onAdShown() {
            add("shown");
        }

        @Override
        public void onAdClicked() {
            add("clicked");
        }

        @Override
        public void onAdClosed() {
            add("closed");
        }

        @Override
        public void onVideoStarted() {
            add("videoStarted");
        }

        @Override
        public void onVideoCompleted() {
            add("videoCompleted");
        }

        @Override
        public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
            add("rewarded");
        }

        @Override
        public void onRewardFailed() {
            add("rewardFailed");
        }
    }
}
