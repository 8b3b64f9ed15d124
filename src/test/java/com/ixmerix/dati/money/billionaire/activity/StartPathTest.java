/*
 * Runs the app's launch flow under Robolectric against a local BackendServer. Each test launches
 * the launcher activity from the package's launch intent, then steps the main looper with idle and
 * next until the splash starts its next screen. setUp points the API and the ads SDK at the server
 * and clears the static account and ads configuration. tearDown drops any remote config file
 * property a test set. toMain builds on launch for tests that need the main screen: it presets the
 * privacy flag and both permissions so neither the dialog nor a permission request appears. Tests
 * that change static flags or register on the EventBus undo that in finally blocks.
 */
package com.ixmerix.dati.money.billionaire.activity;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.BackendServer;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.PrivacyDialog;
import com.tornerel.ads.core.api.TorneRelAds;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountInfo;
import unnamed.AdManager;
import unnamed.ApiUrls;
import unnamed.AppChannel;
import unnamed.AppVersionUtils;
import unnamed.DatiConstants;
import unnamed.ExitEvent;
import unnamed.SpHelper;
import unnamed.UserManager;

/** The start path, each job from the launcher: privacy, permissions, SDK set-up, splash, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * A fresh server per test, started in setUp and stopped in tearDown.
     */
    BackendServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start();
        // The base URL is only known once the server has started, so the API client and the ads
        // SDK property are pointed at it after start.
        ApiUrls.setBaseUrl(server.baseUrl());
        System.setProperty("tornerel.ads.server", server.baseUrl());
        // The account and the ads SDK configuration live in static or singleton holders, so
        // clearing them keeps one test's login or SDK set-up out of the next.
        UserManager.setAccount(null);
        TorneRelAds.getDefault().mConfiguration = null;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Only some tests set this property to a temporary properties file; clearing it stops
        // later tests from reading that file.
        System.clearProperty("remote.config");
        server.stop();
    }

    SplashActivity launch() {
        // Resolving the real launcher intent first lets the assertion prove SplashActivity is the
        // declared entry point before it is run through create, start and resume.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The activity the given one starts, once the main looper and the network have run for it. */
    static Intent next(Activity activity) throws InterruptedException {
        // Polls at most 300 rounds of about 5 ms real sleep and 100 ms of looper time each, up to
        // 30 s of looper time, so network threads can post back. peek leaves the intent queued;
        // the final get consumes it, or returns null if nothing was started.
        for (int i = 0; i < 300 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() throws InterruptedException {
        // The real sleep lets background threads progress; idleFor then advances the paused main
        // looper's clock by 100 ms and runs every task due in that span.
        Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A later run: agreed before, permissions held; the launcher leads on to the main screen. */
    MainActivity toMain() throws InterruptedException {
        // With the flag preset and both permissions granted, launch must show no dialog and
        // request nothing, as the asserts below check.
        SpHelper.putBoolean("sp_is_agree_privacy", true);
        shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // Unlike the first run, where set-up waits for the permission result, the SDK is already
        // set up by the end of launch here.
        assertTrue(TorneRelAds.getDefault().isInited());
        Intent intent = next(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Waits up to 200 rounds for the guest login to store an account, because callers read it
        // right after.
        for (int i = 0; i < 200 && UserManager.getAccount() == null; i++) {
            idle();
        }
        return main;
    }

    @Test
    public void firstRunAgreeAsksPermissionsThenSetsUpSdksAndGoesFromSplashToMain() throws Exception {
        SplashActivity splash = launch();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Agreeing hides the dialog and persists the flag before anything else is checked.
        dialog.findViewById(R.id.agree_tv).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SpHelper.getBoolean("sp_is_agree_privacy", false));

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Agreeing requests exactly these two permissions, in this order, under request code 1024,
        // and the ads SDK is not yet set up at that point.
        assertEquals(1024, request.requestCode);
        assertEquals(Arrays.asList(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        assertFalse(TorneRelAds.getDefault().isInited());
        // Robolectric records the permission request as a started activity with this action;
        // consuming it here leaves next() to see only the splash's own hand-off.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        idle();
        // After idling nothing else has been started, so the splash waits for the permission
        // result before going on.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Even refused permissions go on to the SDKs and the splash ad.
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The callback is called directly with the recorded code and permission list, acting as
        // the system's answer.
        splash.onRequestPermissionsResult(1024, request.requestedPermissions, refused);
        // Once the callback has run, the SDK's app id equals the app's string resource.
        assertEquals(app.getString(R.string.wesdk_app_id), TorneRelAds.getDefault().getAppId());
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aDefaultTiliThatIsNoWholeNumberKeepsTheCurrentOne() throws Exception {
        File config = File.createTempFile("remote", ".properties");
        // A fractional value for default_tili must leave maxTili at 5; the privacy dialog still
        // showing proves launch carried on past the bad value.
        Files.write(config.toPath(), "default_tili=4.5".getBytes());
        System.setProperty("remote.config", config.getPath());
        launch();
        assertEquals(5, DatiConstants.maxTili);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void declineLeavesTheApp() throws Exception {
        SplashActivity splash = launch();
        // Declining finishes the splash, leaves the flag unset, requests no permission and, after
        // idling, starts no screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree_tv).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SpHelper.getBoolean("sp_is_agree_privacy", false));
        assertNull(shadowOf(splash).getLastRequestedPermission());
        idle();
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void thePolicyLinksOpenTheirPages() throws Exception {
        SplashActivity splash = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        List<String> opened = new ArrayList<>();
        // Clicks each ClickableSpan in the dialog text in order, opens the CommonWebActivity it
        // starts, and records the span text, the page title and the URL the WebView loaded.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(content);
            CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, next(splash)).setup().get();
            WebView web = page.findViewById(R.id.webview);
            opened.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)) + " "
                    + ((TextView) page.findViewById(R.id.title)).getText() + " " + shadowOf(web).getLastLoadedUrl());
        }
        // Exactly two links are expected, user agreement first and privacy policy second, each
        // loading its PrivacyDialog URL constant.
        assertEquals(Arrays.asList("《用户协议》 用户协议 " + PrivacyDialog.USER_URL,
                "《隐私政策》 隐私政策 " + PrivacyDialog.PRIVACY_URL), opened);
    }

    @Test
    public void guestLogInStoresTheAccountAndTheNextStartFetchesIt() throws Exception {
        // toMain has already waited for the guest login, so the account here is the one created on
        // first start.
        toMain();
        AccountInfo guest = UserManager.getAccount();
        assertNotNull(guest.userId);
        assertNotNull(guest.token);

        Robolectric.buildActivity(MainActivity.class).setup();
        // A second MainActivity runs while the stored account is still the same object; the loop
        // waits for it to be replaced by a fetched copy. assertNotSame and assertEquals on userId
        // together tell a new object for the same user from a new user.
        for (int i = 0; i < 200 && UserManager.getAccount() == guest; i++) {
            idle();
        }
        assertNotSame(guest, UserManager.getAccount());
        assertEquals(guest.userId, UserManager.getAccount().userId);
    }

    @Test
    public void theTabsSwitchPagesAndReportHomeTab() throws Exception {
        MainActivity main = toMain();
        // Four pages by default; clicking tabs 1, 2 and then 0 must select the matching page each
        // time.
        assertEquals(4, main.mainViewPager.getAdapter().getCount());
        assertTab(main, 0, 0);
        for (int tab : new int[]{1, 2, 0}) {
            main.mainViewPagerLayouts[tab].performClick();
            idle();
            assertTab(main, tab, tab);
        }
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // Only messages logged under the Analytics tag and starting with home_tab count; three
            // clicks give three events, so the initial tab 0 selection reports none.
            if (item.msg.startsWith("home_tab")) events.add(item.msg);
        }
        assertEquals(Arrays.asList("home_tab {tab=任务}", "home_tab {tab=我的}", "home_tab {tab=答题}"), events);
    }

    @Test
    public void theCloudSwitchOffHidesTheTaskTab() throws Exception {
        File config = File.createTempFile("remote", ".properties");
        // The switch key is built from the app's version code and channel; false hides tab 1.
        Files.write(config.toPath(), ("version_open_" + AppVersionUtils.getVersionCode(app) + "_" + AppChannel.channel + "=false").getBytes());
        System.setProperty("remote.config", config.getPath());
        MainActivity main = toMain();
        assertEquals(View.GONE, main.mainViewPagerLayouts[1].getVisibility());
        // With tab 1 gone there are 3 pages, so tab 2 maps to page 1; setting page 0 directly must
        // reselect tab 0.
        assertEquals(3, main.mainViewPager.getAdapter().getCount());
        main.mainViewPagerLayouts[2].performClick();
        idle();
        assertTab(main, 2, 1);
        main.mainViewPager.setCurrentItem(0);
        assertTab(main, 0, 0);
    }

    /**
     * tab indexes the buttons and labels, page the ViewPager item; they differ once a tab is
     * hidden. Exactly the button and label at index tab must be selected among the first three.
     */
    static void assertTab(MainActivity main, int tab, int page) {
        assertEquals(page, main.mainViewPager.getCurrentItem());
        for (int i = 0; i < 3; i++) {
            assertEquals(i == tab, main.mainViewPagerButtons[i].isSelected());
            assertEquals(i == tab, main.mainViewPagerTexts[i].isSelected());
        }
    }

    public static class ExitEvents {
        int count;

        @Subscribe
        public void onExit(ExitEvent event) {
            count++;
        }
    }

    /** The activity package is instrumented, so its clock is the looper's. */
    @Test
    @Config(instrumentedPackages = "com.ixmerix.dati.money.billionaire.activity")
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = toMain();
        ExitEvents exits = new ExitEvents();
        EventBus.getDefault().register(exits);
        try {
            // The shadow clock is set to wall time; with the package instrumented, the activity
            // reads this clock, which advances with idleFor.
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            // The first press is consumed and only shows the toast.
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals("再按一次返回键退出.", ShadowToast.getTextOfLatestToast());
            // 2.5 s later the second press is outside the 2 s window, so it counts as a new first
            // press and does not finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertFalse(main.isFinishing());
            // Another press 1.5 s after that falls within the window, so the screen finishes and
            // exactly one ExitEvent is posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertTrue(main.isFinishing());
            assertEquals(1, exits.count);
        } finally {
            // Unregistering in finally keeps this subscriber off the default bus for later tests
            // even when an assert fails.
            EventBus.getDefault().unregister(exits);
        }
    }

    /** A screen opened from main loads the exit interstitial there; leaving it shows that ad. */
    @Test
    public void aScreenOpenedFromMainLoadsTheExitAdAndLeavingItShowsIt() throws Exception {
        MainActivity main = toMain();
        // Both static flags are set only for this test and reset in finally, so other tests see
        // their defaults.
        DailyTurntableActivity.allTimesUsed = true;
        ScratchCardListActivity.scratchLimitReached = true;
        try {
            // Starts the game from main, passing a banner label and MainActivity's canonical name
            // as extras.
            GuessIdiomActivity.start(main, "赚钱页面成语banner", MainActivity.class.getCanonicalName());
            Intent open = next(main);
            // Waits up to 200 rounds for main to load its exit ad after the game has been started.
            for (int i = 0; i < 200 && !main.exitAd.isReady(); i++) {
                idle();
            }
            AdManager.ExitAd ad = main.exitAd;
            assertTrue(ad.isReady());
            GuessIdiomActivity game = Robolectric.buildActivity(GuessIdiomActivity.class, open).setup().get();
            game.findViewById(R.id.iv_back).performClick();
            idle();
            // After the back press the ad object moves from exitAd to pendingExitAd and reports
            // not ready.
            assertNull(main.exitAd);
            assertSame(ad, main.pendingExitAd);
            assertFalse(ad.isReady());
        } finally {
            DailyTurntableActivity.allTimesUsed = false;
            ScratchCardListActivity.scratchLimitReached = false;
        }
    }
}
