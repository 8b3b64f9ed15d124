package com.tornerel.ads.core;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.view.dialog.FullFLAdDialog;
import com.tornerel.ads.core.api.ad.mixfull.MixFullAdActivity;
import com.tornerel.ads.core.api.stream.AdapterAdParams;
import com.tornerel.ads.core.api.stream.ClientPosition;
import com.tornerel.ads.mediation.interstitial.SigmobInterstitial;
import com.tornerel.ads.mediation.standin.StandInNative;
import com.tornerel.ads.mediation.standin.StandInNetwork;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdAdapter;
import unnamed.AdConfigFactory;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.AdSlots;
import unnamed.AppConfig;
import unnamed.ClientPositioningSource;
import unnamed.NativeAdapter;
import unnamed.PositioningSource;
import unnamed.RetryAdLoader;
import unnamed.TaurusAdRequester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Splash, banner, native, feed and mix-full-screen ads as the app places them, through the core to
 * the stand-in network, with the ad-unit config served over HTTP.
 */
public class ViewAdsTest extends AdServerTestBase {
    /**
     * Root view of the activity; cards and boxes are added to it, so removing one from it is what
     * the scratch test relies on to end the ad.
     */
    FrameLayout container;

    @Before
    public void setUp() {
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Runs before the slot lookups below, all of which read AppConfig.adUnit for the set
        // tagged common.
        AppConfig.setupUnitWithTag("common");
    }

    @Test
    public void splashFillsItsContainerAndEndsOnSkipTimeOrNoFill() throws Exception {
        AdManager.getInstance().loadAd(activity, AppConfig.adUnit.getSplashSlot(), container, new Recorder());
        waitFor("shown");
        ViewGroup view = (ViewGroup) container.getChildAt(0);
        assertEquals("StandIn Splash", ((TextView) view.getChildAt(0)).getText().toString());
        view.getChildAt(1).performClick();
        waitFor("closed");
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);

        // Left alone, it ends by itself.
        events.clear();
        AdManager.getInstance().loadAd(activity, AppConfig.adUnit.getSplashSlot(), container, new Recorder());
        waitFor("shown");
        shadowOf(Looper.getMainLooper()).idleFor(StandInNetwork.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);

        // No fill: the failure reaches the listener.
        JSONObject empty = new JSONObject(config.getJSONObject("splash_main").toString());
        empty.getJSONArray("ad_config").getJSONObject(0).getJSONArray("line_items").getJSONObject(0)
                .getJSONObject("server_extras").put("placement_id", "");
        config.put("splash_empty", empty);
        events.clear();
        AdManager.getInstance().loadAd(activity, "splash_empty", container, new Recorder());
        waitFor("failed");
        assertEquals(Arrays.asList("failed"), events);
        assertTrue(lastError.toString(), lastError.toString().contains("no ad for placement"));
    }

    @Test
    public void dialogBottomAdsShowInTheirContainers() {
        FrameLayout nativeBox = new FrameLayout(activity);
        FrameLayout bannerBox = new FrameLayout(activity);
        container.addView(nativeBox);
        container.addView(bannerBox);
        // The native and banner slots load independently; the wait polls until both boxes have a
        // child, since either may finish first.
        AdHelper.showAdInContainer(activity, AppConfig.AdSlot.correctBottomAd(), nativeBox);
        AdHelper.showAdInContainer(activity, AppConfig.AdSlot.upgradeBanner(), bannerBox);
        waitUntil(() -> nativeBox.getChildCount() > 0 && bannerBox.getChildCount() > 0);
        assertEquals("StandIn Dialog Native", titleOf(nativeBox.getChildAt(0)));
        assertEquals("StandIn Dialog Banner", titleOf(bannerBox.getChildAt(0)));
    }

    @Test
    public void wheelAdLoadsReportsSuccessAndShowsInFullFLAdDialog() {
        String slot = AdSlots.getInterstitialSlotId();
        // The slot's config is built locally by AdConfigFactory; the returned AdLoader reports
        // through one boolean callback, recorded as "success true".
        AdManager.AdLoader adLoader = AdManager.getInstance().load(activity, slot, AdConfigFactory.create(activity, slot));
        adLoader.setCallback(success -> events.add("success " + success));
        waitFor("success true");

        FullFLAdDialog dialog = new FullFLAdDialog(activity);
        // The dialog places the loaded ad's view inside fullAdContainerRl; its count-down button
        // starts GONE and turns VISIBLE after countDownMillis of looper time.
        dialog.showAd(adLoader);
        // Attached after showAd, so the only dismissal recorded is the one from the button click.
        dialog.setOnDismissListener(d -> events.add("dismissed"));
        assertTrue(dialog.isShowing());
        assertEquals("StandIn Feed 1", titleOf(((ViewGroup) dialog.fullAdContainerRl.getChildAt(0)).getChildAt(0)));
        assertEquals(View.GONE, dialog.fullAdCountDownBtn.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(dialog.countDownMillis, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, dialog.fullAdCountDownBtn.getVisibility());
        dialog.fullAdCountDownBtn.performClick();
        // Drains the main looper so any work the click queued is done before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("success true", "dismissed"), events);
    }

    @Test
    public void scratchListNativeItemShowsInItsCard() {
        String slot = AppConfig.adUnit.getScratchSlot();
        // loadAd returns an AdInstance with no listener yet; Recorder serves as both listener
        // types, and the casts pick which setListener overload each call uses.
        AdManager.AdInstance item = AdManager.getInstance().loadAd(activity, slot, AdConfigFactory.create(activity, slot));
        Recorder recorder = new Recorder();
        item.setListener((AdManager.AdInstance.LoadListener) recorder);
        item.setListener((AdManager.AdInstance.ShowListener) recorder);
        waitFor("loaded");
        FrameLayout card = new FrameLayout(activity);
        container.addView(card);
        // show returns true when a loaded ad was placed into the card.
        assertTrue(item.show(card));
        waitFor("shown");
        assertEquals("StandIn Scratch Native", titleOf(card.getChildAt(0)));
        ((ViewGroup) card.getChildAt(0)).getChildAt(1).performClick();
        waitFor("clicked");
        // No close button is pressed: detaching the card from the hierarchy is what ends the ad
        // and brings closed.
        container.removeView(card);
        waitFor("closed");
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), events);
    }

    @Test
    public void mixFullScreenLoadsShowsAndReportsSuccess() {
        // The wheel's slot: an interstitial line item shows itself.
        AdController wheel = new AdController(activity);
        // int_full's line item resolves to an interstitial adapter, which shows itself when
        // loadAdInLayout gets a null layout and closes without input.
        wheel.setAdUnitId("int_full");
        wheel.setAdListener(new Recorder());
        wheel.loadAd();
        waitFor("loaded");
        assertTrue(wheel.getReadyAdapter() instanceof SigmobInterstitial);
        wheel.loadAdInLayout(activity, null);
        waitFor("closed");
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);

        // A native line item is shown in MixFullAdActivity; its close button ends it, once.
        events.clear();
        AdController mix = new AdController(activity);
        mix.setAdUnitId("native_bottom");
        mix.setAdListener(new Recorder());
        mix.loadAd();
        waitFor("loaded");
        // For a native line item, loadAdInLayout starts MixFullAdActivity instead; Robolectric
        // only records the start, so the test builds the activity from that intent.
        mix.loadAdInLayout(activity, null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<MixFullAdActivity> full = Robolectric.buildActivity(MixFullAdActivity.class, intent).setup();
        waitFor("shown");
        ViewGroup root = (ViewGroup) full.get().findViewById(android.R.id.content);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(full.get().isFinishing());
        full.pause().stop().destroy();
        waitFor("closed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void adStreamRefillsAfterHandingOutItsAd() {
        // Keeps one native ad ready for the unit and calls its listener each time one becomes
        // ready.
        RetryAdLoader stream = new RetryAdLoader();
        stream.setListener(() -> events.add("ready"));
        stream.start(activity, new AdapterAdParams("native_scratch"));
        waitFor("ready");
        AdAdapter ready = stream.getReadyAdapter();
        assertTrue(ready instanceof StandInNative);
        // Once the first ad's view is taken, the stream reports no ready adapter until a
        // replacement has loaded, announced by a second ready event.
        container.addView(((NativeAdapter) ready).innerGetAdView());
        assertNull(stream.getReadyAdapter());
        // Clearing first lets waitFor see only the refill's ready, not the earlier one.
        events.clear();
        waitFor("ready");
        assertTrue(stream.getReadyAdapter() instanceof StandInNative);
    }

    @Test
    public void streamPositionsComeFromTheAppOrTheAdUnit() throws Exception {
        ClientPosition given = new ClientPosition();
        given.fixedPositions.add(2);
        given.repeatInterval = 5;
        List<ClientPosition> results = new ArrayList<>();
        PositioningSource.TaskCallback callback = results::add;
        // The result is a snapshot: the 9 added right after loadPositions is absent, and once the
        // posted callback runs the result holds only 2, with interval 5.
        new ClientPositioningSource(given).loadPositions("", callback);
        given.fixedPositions.add(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2), results.get(0).fixedPositions);
        assertEquals(5, results.get(0).repeatInterval);

        // Gives feed_main's first ad config fixed positions 1 and 4 and repeat interval 6, which
        // the requester reads from the served config into a ClientPosition.
        config.getJSONObject("feed_main").getJSONArray("ad_config").getJSONObject(0)
                .put("positions", new JSONObject().put("fixed", new JSONArray().put(1).put(4)).put("repeat_interval", 6));
        new TaurusAdRequester().loadPositions("feed_main", callback);
        // A unit the server does not serve yields a null ClientPosition, so three callbacks arrive
        // in all; the wait counts them because these two requests complete asynchronously.
        new TaurusAdRequester().loadPositions("no_such_unit", callback);
        waitUntil(() -> results.size() == 3);
        assertEquals(Arrays.asList(1, 4), results.get(1).fixedPositions);
        assertEquals(6, results.get(1).repeatInterval);
        assertNull(results.get(2));
    }

    static String titleOf(View placeholder) {
        return ((TextView) ((ViewGroup) placeholder).getChildAt(0)).getText().toString();
    }
}
