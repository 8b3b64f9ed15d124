/*
 * Starts a local HTTP server that answers /ads/config with the JSON held in config, then
 * initialises the TorneRelAds singleton against that server before each test and stops the server
 * after it. Config is read from disk for each test and serialised again on each request, so a test
 * may edit it before loading an ad and the next request sees the edit. Callbacks are collected by
 * Recorder into events. waitUntil pumps the main looper until a condition holds or ten seconds
 * pass, then fails with the events seen so far.
 */
package com.tornerel.ads.core;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.TorneRelAdsConfiguration;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AdManager;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad SDK set up as SplashActivity.initAdSdks does, with the ad server set to a local one that
 * serves the ad-unit config (stubs/server/backend/adunits.json, editable through config); a
 * recorder of the callbacks on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class AdServerTestBase {
    protected HttpServer server;
    protected JSONObject config;
    protected Activity activity;
    /**
     * Callback names in arrival order; written by Recorder on the main thread and read by waitFor
     * and the tests.
     */
    protected final List<String> events = new ArrayList<>();
    /**
     * The most recent load error, kept for assertions and for the timeout message.
     */
    protected AdError lastError;

    @Before
    public void startAdServer() throws Exception {
        config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/backend/adunits.json")), StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which is read back below to build the server
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ads/config", exchange -> {
            byte[] body = config.toString().getBytes(StandardCharsets.UTF_8);
            // The body length is known in advance, so the reply is sent with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // A plain Robolectric activity serves as the SDK's context and as the activity that ads
        // are shown on.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TorneRelAds.getDefault().setLogEnable(false);
        TorneRelAds.getDefault().setGdprConsent(true);
        TorneRelAds.getDefault().initialize(activity, new TorneRelAdsConfiguration.Builder(activity).appId("wesdk_dati")
                .serverUrl("http://127.0.0.1:" + server.getAddress().getPort()).build());
    }

    @After
    public void stopAdServer() {
        // Stops at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    protected void waitFor(String event) {
        waitUntil(() -> events.contains(event));
    }

    protected void waitUntil(BooleanSupplier condition) {
        // A ten-second wall-clock deadline; the condition is checked before each idle, so a
        // condition that already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("not reached; events " + events + ", last error " + lastError);
            }
            idleAWhile();
        }
    }

    protected static void idleAWhile() {
        // Runs the work already posted to the main thread, then sleeps 5 ms so that SDK background
        // threads can post more.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * An inner class, so every listener appends to the enclosing test's events; it serves as both
     * the SDK listener and AdManager's load and show listener.
     */
    public class Recorder implements RewardedVideoAdListener, AdManager.AdInstance.LoadListener, AdManager.AdInstance.ShowListener {
        void add(String event) {
            // A callback on any other thread fails the test at once, which is how the tests check
            // main-thread delivery.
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
            // The error is saved before the event is added, so it is already set when a waiter
            // sees "failed".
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
