/*
 * Checks each mediation adapter on its own. keepOnly trims a unit's line items in the served
 * config down to one adapter class before any load. The ad is then loaded and shown through the
 * core's InterstitialAd or RewardedVideoAd, and the events the Recorder got are compared.
 * showTmsVideo opens the rewarded screen the adapter starts, and startVideo hands that screen a
 * prepared media player. The rewarded tests then drive the screen's countdown, end layout and exit
 * dialog through its fields, and check that closed arrives exactly once.
 */
package com.tornerel.ads.mediation;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;
import com.tornerel.ads.core.AdServerTestBase;
import com.tornerel.ads.core.api.ad.InterstitialAd;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.core.libs.download.DownloadManager;
import com.tornerel.ads.mediation.helper.TMSAppHelper;
import com.tornerel.ads.mediation.interstitial.BaiduInterstitial;
import com.tornerel.ads.mediation.interstitial.GDT1_0Interstitial;
import com.tornerel.ads.mediation.interstitial.UnityInterstitial;
import com.tornerel.ads.mediation.networkconfig.TMSAppStatus;
import com.tornerel.ads.mediation.rewardedvideo.TMSRewardedVideo;
import com.tornerel.ads.mediation.rewardedvideo.TMSRewardedVideoActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.TMSAdManager;
import unnamed.CoinManager;
import unnamed.CoinRequestInfo;
import unnamed.CoinTaskGroup;
import unnamed.CoinTaskOutput;
import unnamed.ManagerFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each mediation adapter, created by AdapterFactory from its line item in the ad-unit config,
 * served through the core to the app's listener on its network's stand-in.
 */
public class MediationAdaptersTest extends AdServerTestBase {
    @Test
    public void gdtInterstitialLoadsShowsAndCloses() throws Exception {
        // Runs the shared load, show and close path with only this adapter's line item left in
        // int_exit; the two tests below do the same for their classes.
        interstitialServes(GDT1_0Interstitial.class);
    }

    @Test
    public void baiduInterstitialLoadsShowsAndCloses() throws Exception {
        interstitialServes(BaiduInterstitial.class);
    }

    @Test
    public void unityInterstitialLoadsShowsAndCloses() throws Exception {
        interstitialServes(UnityInterstitial.class);
    }

    @Test
    public void gdtInterstitialOnAnAppContextFailsItsLoadAndDestroys() throws Exception {
        // The adapter returned is the one created for the line item whose load failed, and destroy
        // is called on it without it ever having loaded.
        interstitialOnAppContext(GDT1_0Interstitial.class).destroy();
    }

    @Test
    public void baiduInterstitialOnAnAppContextFailsItsLoadIsNotReadyAndDestroys() throws Exception {
        CustomInterstitial baidu = interstitialOnAppContext(BaiduInterstitial.class);
        assertFalse(baidu.isReady());
        baidu.destroy();
    }

    @Test
    public void tmsReloadFindingOnlyAnInstalledAppOrADoneTaskFails() throws Exception {
        keepOnly("rv_reward", TMSRewardedVideo.class);
        RewardedVideoAd ad = new RewardedVideoAd(activity, "rv_reward");
        ad.setAdListener(new Recorder());
        ad.loadAd();
        waitFor("loaded");
        // Takes the adapter out of the loader so its own load can be rerun after the device state
        // changes, without going through the core again.
        TMSRewardedVideo tms = (TMSRewardedVideo) ad.mLoader.getReadyAdapter();

        // The ad's app is installed meanwhile: the only ad offered is of no use.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.tms.ad104";
        // With the ad's package installed, reloading leaves the adapter not ready, because the one
        // offer in the served data is for that app.
        shadowOf(activity.getPackageManager()).installPackage(app);
        reload(tms);
        assertFalse(tms.innerIsReady());

        // The ad is there again, but its task is already done.
        shadowOf(activity.getPackageManager()).removePackage(app.packageName);
        // Lets the real getTasks fill the groups, then sets the first task of the first group to
        // status 2, the value the install test below reaches once the app is installed.
        tms.mCoinManager = new CoinManager() {
            @Override
            public int getTasks(CoinRequestInfo info, ArrayList<Integer> taskTypes, CoinTaskOutput output, ArrayList<CoinTaskGroup> groups) {
                int result = super.getTasks(info, taskTypes, output, groups);
                // Relies on getTasks having returned at least one group with at least one task.
                groups.get(0).mTasks.get(0).mTaskStatus = 2;
                return result;
            }
        };
        reload(tms);
        assertFalse(tms.innerIsReady());
    }

    @Test
    public void tmsInstallOfAnotherAppIsNotTakenForTheAdsApp() throws Exception {
        TMSRewardedVideoActivity screen = showTmsVideo().get();
        TMSAppHelper helper = screen.mTMSAppHelper;
        // The ad's app was downloaded before: a click opens the installer.
        File apk = new File(DownloadManager.getInstance().getDownloadFilePath(screen.mItem.mStyleAdEntity.downloadKey));
        assertTrue(apk.createNewFile());
        helper.clickAd();

        // A package-added broadcast for some other package must leave the app status, the coin
        // task status (still 1) and the manager's install events unchanged.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other.app")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(TMSAppStatus.INSTALLED, helper.getAppStatus());
        assertEquals(1, screen.mItem.mCoinTask.mTaskStatus);
        assertFalse(ManagerFactory.getManager(TMSAdManager.class).events.contains("install:TMS 104"));

        // The broadcast for the ad's own package moves the helper to INSTALLED, the coin task to
        // 2, and the call-to-action to its open text.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.tms.ad104")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TMSAppStatus.INSTALLED, helper.getAppStatus());
        assertEquals(2, screen.mItem.mCoinTask.mTaskStatus);
        assertEquals("立即打开", screen.mCallToActionTextView.getText().toString());
    }

    @Test
    public void tmsVideoScreenCountsDownRewardsAtTheEndAndClosesFromItsCloseButton() throws Exception {
        ActivityController<TMSRewardedVideoActivity> controller = showTmsVideo();
        TMSRewardedVideoActivity screen = controller.get();
        // Only loaded and shown so far, because the video has not been prepared and nothing about
        // it is reported yet.
        assertEquals(Arrays.asList("loaded", "shown"), events);
        assertEquals("TMS 104", screen.mTitleTextView.getText().toString());
        assertEquals(screen.mTitleTextView.getText(), screen.mEndTitleTextView.getText());
        assertEquals(screen.mDescTextView.getText(), screen.mEndDescTextView.getText());
        assertEquals("立即下载", screen.mCallToActionTextView.getText().toString());
        assertTrue(ManagerFactory.getManager(TMSAdManager.class).events.contains("display:TMS 104"));

        // A 10 s video under the 30 s cap counts down from 10.
        startVideo(screen, 10000);
        waitUntil(() -> "10".equals(screen.mTimeTextView.getText().toString()));
        screen.mVideoView.seekTo(4000);
        waitUntil(() -> "6".equals(screen.mTimeTextView.getText().toString()));
        assertFalse(events.contains("rewarded"));
        // Seeking to the full duration completes the video, giving videoCompleted and then
        // rewarded, after which the end layout replaces the timer.
        screen.mVideoView.seekTo(10000);
        waitFor("rewarded");
        assertEquals(View.VISIBLE, screen.mEndLayout.getVisibility());
        assertEquals(View.GONE, screen.mTimeTextView.getVisibility());

        // Close asks first; leaving closes the ad.
        screen.mCloseImageView.performClick();
        // getLatestDialog picks up the confirm dialog the close icon opened; the activity stays
        // open until that dialog's left button is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());
        dialog.findViewById(R.id.textview_left).performClick();
        assertTrue(screen.isFinishing());
        waitFor("closed");
        assertEquals(Arrays.asList("loaded", "shown", "videoStarted", "videoCompleted", "rewarded", "closed"), events);
        // Destroying the already-finished activity must not report closed again, which the count
        // of one checks.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.stream().filter("closed"::equals).count());
    }

    @Test
    public void tmsExitDialogAsksBeforeLeavingEarlyAndLeavingEarlyGivesNoReward() throws Exception {
        ActivityController<TMSRewardedVideoActivity> controller = showTmsVideo();
        TMSRewardedVideoActivity screen = controller.get();
        // A 20000 ms video seeked to 3000 shows 20 − 3 = 17 seconds left.
        startVideo(screen, 20000);
        screen.mVideoView.seekTo(3000);
        waitUntil(() -> "17".equals(screen.mTimeTextView.getText().toString()));

        screen.mCloseImageView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Before the end, the dialog's right button carries the same download text as the
        // call-to-action.
        assertEquals("立即下载", ((TextView) dialog.findViewById(R.id.textview_right)).getText().toString());
        // Cancelling keeps watching.
        dialog.cancel();
        assertFalse(screen.isFinishing());

        screen.mCloseImageView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textview_left).performClick();
        assertTrue(screen.isFinishing());
        waitFor("closed");
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving early gives only videoStarted between shown and closed, with no videoCompleted
        // and no rewarded.
        assertEquals(Arrays.asList("loaded", "shown", "videoStarted", "closed"), events);
    }

    /**
     * Shared path for interstitial adapters; after closed the ad is no longer ready, so one show
     * uses up the loaded ad.
     */
    void interstitialServes(Class<?> adapter) throws Exception {
        keepOnly("int_exit", adapter);
        InterstitialAd ad = new InterstitialAd(activity, "int_exit");
        ad.setAdListener(new Recorder());
        ad.loadAd();
        waitFor("loaded");
        assertTrue(adapter.isInstance(ad.mLoader.getReadyAdapter()));
        ad.show(activity);
        waitFor("closed");
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
        assertFalse(ad.isReady());
    }

    /**
     * Loads the adapter of int_exit through the core on the application context, which it cannot
     * show on; returns it once its load has failed.
     */
    CustomInterstitial interstitialOnAppContext(Class<?> adapter) throws Exception {
        keepOnly("int_exit", adapter);
        InterstitialAd ad = new InterstitialAd(activity.getApplicationContext(), "int_exit");
        ad.setAdListener(new Recorder());
        ad.loadAd();
        waitFor("failed");
        // The failed loader still lists the adapter it created, and index 0 is that adapter
        // because keepOnly left a single line item.
        CustomInterstitial network = (CustomInterstitial) ad.mLoader.getAdapterList().get(0);
        assertTrue(adapter.isInstance(network));
        return network;
    }

    /**
     * innerLoadAd returns true when a load starts; the wait polls the status until loading is
     * over, whichever way it ended.
     */
    void reload(TMSRewardedVideo tms) {
        assertTrue(tms.innerLoadAd());
        waitUntil(() -> !tms.getStatus().isLoading());
    }

    /**
     * Loads the TMS line item of rv_reward through the core, shows it and opens the screen the
     * adapter starts.
     */
    ActivityController<TMSRewardedVideoActivity> showTmsVideo() throws Exception {
        keepOnly("rv_reward", TMSRewardedVideo.class);
        RewardedVideoAd ad = new RewardedVideoAd(activity, "rv_reward");
        ad.setAdListener(new Recorder());
        ad.loadAd();
        waitFor("loaded");
        assertTrue(ad.mLoader.getReadyAdapter() instanceof TMSRewardedVideo);
        ad.show(activity);
        // Runs queued main-thread work so the activity start made by show is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TMSRewardedVideoActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records the start without launching anything, so the screen is built from
        // that intent and taken through setup.
        return Robolectric.buildActivity(TMSRewardedVideoActivity.class, intent).setup();
    }

    /**
     * The device's player gets the video ready.
     */
    void startVideo(TMSRewardedVideoActivity screen, int durationMs) {
        ShadowVideoView video = shadowOf(screen.mVideoView);
        video.setDuration(durationMs);
        DataSource source = DataSource.toDataSource(video.getVideoPath());
        // Registers media info for the view's video path so the shadow player can prepare that
        // source with the given duration.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(video.getVideoPath());
            player.prepare();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Hands the prepared player to the view's own prepared listener, the point where the
        // screen begins playback, then waits for videoStarted.
        video.getOnPreparedListener().onPrepared(player);
        waitFor("videoStarted");
    }

    void keepOnly(String adUnitId, Class<?> adapter) throws Exception {
        JSONArray items = config.getJSONObject(adUnitId).getJSONArray("ad_config").getJSONObject(0).getJSONArray("line_items");
        // Walks backward so removing an item does not shift the indexes still to visit; any item
        // whose class_name differs from the adapter's full class name is dropped.
        for (int i = items.length() - 1; i >= 0; i--) {
            if (!adapter.getName().equals(items.getJSONObject(i).getString("class_name"))) {
                items.remove(i);
            }
        }
        // Exactly one line item must remain, so a config with none or several of that class fails
        // here rather than during the load.
        assertEquals(1, items.length());
    }
}
