package unnamed;

import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.tornerel.ads.core.AdServerTestBase;
import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's placements as the screens call them, through the ad SDK to the Sigmob stand-in, with
 * the backend stand-in's ad-unit config served over HTTP.
 */
public class AdPlacementsTest extends AdServerTestBase {
    @Before
    public void setUp() {
        TorneRelAdLoader.sRewardedVideoAds.clear();
        TorneRelAdLoader.sInterstitialAds.clear();
        AppConfig.setupUnitWithTag("common");
    }

    @Test
    public void rewardReachesTheScreenAfterRewardedAndBeforeClosed() {
        // EnergyDialog: preload, then the double-award button shows the video from the dialog's context.
        String slot = AppConfig.AdSlot.energyRewardAd();
        AdHelper.loadAd(activity, slot);
        waitUntil(() -> AdHelper.isAdReady(slot));
        assertTrue(AdHelper.showAd(new ContextThemeWrapper(activity, 0), slot, new Recorder()));
        waitFor("closed");
        assertEquals(Arrays.asList("shown", "videoStarted", "videoCompleted", "rewarded", "closed"), events);
        assertFalse(AdHelper.isAdReady(slot));

        // TaskFragment's sign-in double: the callback's close (onDialogDismiss) comes after the reward.
        events.clear();
        String signSlot = AppConfig.instance.getRewardVideoAdId();
        RewardVideoHelper.preload(signSlot, activity);
        waitUntil(() -> AdHelper.isAdReady(signSlot));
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
        waitUntil(exitAd::isReady);
        assertTrue(exitAd.show(activity));
        assertFalse(exitAd.needsReload());
        waitUntil(exitAd::needsReload);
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
}
