package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.TorneRelAdsConfiguration;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's placements as the screens call them, through the ad SDK to the Sigmob stand-in, with
 * the ad-unit config served by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdPlacementsTest {
    BackendServer server;
    Activity activity;
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TorneRelAdLoader.sRewardedVideoAds.clear();
        TorneRelAdLoader.sInterstitialAds.clear();
        AppConfig.setupUnitWithTag("common");
        // As SplashActivity.initAdSdks does, with the ad server set to the stand-in.
        TorneRelAds.getDefault().initialize(activity, new TorneRelAdsConfiguration.Builder(activity)
                .appId("wesdk_dati").serverUrl(server.baseUrl()).build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rewardReachesTheScreenAfterRewardedAndBeforeClosed() {
        // EnergyDialog: preload, then the double-award button shows the video from the dialog's context.
        String slot = AppConfig.AdSlot.energyRewardAd();
        AdHelper.loadAd(activity, slot);
        waitUntilReady(slot);
        assertTrue(AdHelper.showAd(new ContextThemeWrapper(activity, 0), slot, new Recorder()));
        waitFor("closed");
        assertEquals(Arrays.asList("shown", "videoStarted", "videoCompleted", "rewarded", "closed"), events);
        assertFalse(AdHelper.isAdReady(slot));

        // TaskFragment's sign-in double: the callback's close (onDialogDismiss) comes after the reward.
        events.clear();
        String signSlot = AppConfig.instance.getRewardVideoAdId();
        RewardVideoHelper.preload(signSlot, activity);
        waitUntilReady(signSlot);
        RewardVideoHelper.trackRequest("签到翻倍");
        assertTrue(RewardVideoHelper.show(signSlot, activity, new RewardVideoHelper.Callback() {
            @Override
            public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
                events.add("rewarded");
            }

            @Override
            public void onDialogDismiss() {
                events.add("dismiss");
            }
        }));
        waitFor("dismiss");
        assertEquals(Arrays.asList("rewarded", "dismiss"), events);
    }

    @Test
    public void notReadyShowsNothingUntilReloaded() {
        // DailyAwardListener: not ready, so no show (the screen toasts) and a load, then a show.
        String slot = AppConfig.adUnit.getRewardAdId();
        assertFalse(AdHelper.isAdReady(slot));
        assertFalse(AdHelper.showAd(activity, slot, new Recorder()));
        assertFalse(RewardVideoHelper.show(slot, activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(), events);

        AdHelper.loadAd(activity, slot, new Recorder());
        waitFor("loaded");
        assertTrue(AdHelper.isAdReady(slot));
        assertTrue(AdHelper.showAd(activity, slot));
        waitFor("closed");
        assertEquals(Arrays.asList("loaded", "shown", "videoStarted", "videoCompleted", "rewarded", "closed"), events);

        // An id the ad server does not serve never becomes ready.
        events.clear();
        AdHelper.loadAd(activity, "rv_none", new Recorder());
        waitFor("failed");
        assertFalse(AdHelper.isAdReady("rv_none"));
    }

    @Test
    public void exitAndCoinQuizInterstitials() {
        // MainActivity on LOAD_AD, then SHOW_AD.
        AdManager.ExitAd exitAd = AdManager.getInstance().loadInterstitial(activity, AppConfig.adUnit.getExitAdPlacement());
        assertFalse(exitAd.needsReload());
        assertFalse(exitAd.show(activity));
        long end = System.currentTimeMillis() + 10000;
        while (!exitAd.isReady()) {
            idleAwhile(end, "exit ad not ready");
        }
        assertTrue(exitAd.show(activity));
        assertFalse(exitAd.needsReload());
        while (!exitAd.needsReload()) {
            idleAwhile(end, "exit ad not closed");
        }
        assertFalse(exitAd.isReady());
        assertFalse(exitAd.show(activity));

        // CoinDatiActivity: the listener handed to the load hears the enter interstitial's show.
        events.clear();
        AdHelper.loadAd(activity, AppConfig.adUnit.getInterstitialUnitId(), new Recorder());
        waitFor("loaded");
        assertTrue(AdHelper.showAd(activity, AppConfig.adUnit.getEnterUnitId()));
        waitFor("closed");
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    void waitUntilReady(String slot) {
        long end = System.currentTimeMillis() + 10000;
        while (!AdHelper.isAdReady(slot)) {
            idleAwhile(end, slot + " not ready");
        }
    }

    void waitFor(String event) {
        long end = System.currentTimeMillis() + 10000;
        while (!events.contains(event)) {
            idleAwhile(end, "no " + event + " in " + events);
        }
    }

    void idleAwhile(long end, String failure) {
        shadowOf(Looper.getMainLooper()).idle();
        if (System.currentTimeMillis() > end) {
            fail(failure);
        }
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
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
