package com.ixmerix.dati.money.billionaire;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.adapter.AnswerAdapter;
import com.ixmerix.dati.money.billionaire.fragment.DatiFragment;
import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.TorneRelAdsConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BackendServer;
import unnamed.AccountInfo;
import unnamed.ApiClient;
import unnamed.ApiUrls;
import unnamed.AppConfig;
import unnamed.DataCallback;
import unnamed.SpHelper;
import unnamed.UserManager;

/**
 * The quiz against the stand-ins: the backend (accounts, coins, questions, ad config), the ad SDK
 * with the Sigmob stand-in, and a remote-config file the test writes. Lottie reads Robolectric's
 * clock: each frame moves that clock 15 ms, so an animation timed by the real clock would move it
 * minutes on a fast machine (and past the 5-minute energy refill).
 */
@Config(instrumentedPackages = "com.airbnb.lottie")
public abstract class QuizTestBase {

    BackendServer server;
    File remoteConfig;

    /** The quiz tab alone, as MainActivity's pager shows it. */
    public static class Host extends FragmentActivity {
        public DatiFragment fragment = new DatiFragment();

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
            getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
        }
    }

    static class Reply<T> extends DataCallback<T> {
        T data;
        boolean done;

        @Override public void onSuccess(T data) { this.data = data; done = true; }
        @Override public void onError(int code, String msg) { done = true; }
    }

    static class Login extends Reply<AccountInfo> { }

    @Before
    public void setUpStandIns() throws Exception {
        server = new BackendServer().start();
        ApiUrls.setBaseUrl(server.baseUrl());
        remoteConfig = File.createTempFile("remote", ".properties");
        remoteConfig.deleteOnExit();
        System.setProperty("remote.config", remoteConfig.getPath());
        remote("");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        TorneRelAdLoader.sRewardedVideoAds.clear();
        TorneRelAdLoader.sInterstitialAds.clear();
        AppConfig.setupUnitWithTag("common");
        TorneRelAds.getDefault().initialize(RuntimeEnvironment.getApplication(), new TorneRelAdsConfiguration.Builder(
                RuntimeEnvironment.getApplication()).appId("wesdk_dati").serverUrl(server.baseUrl()).build());
        // A guest account, as MainActivity signs in; the new-user welfare already taken.
        UserManager.setAccount(null);
        Login login = new Login();
        ApiClient.requestReward(new HostStub(), 0, System.currentTimeMillis(), true, login);
        waitUntil("sign-in", () -> login.done);
        UserManager.setAccount(login.data);
        SpHelper.putInt("SP_task_user_welfare", 1);
    }

    @After
    public void tearDownStandIns() {
        server.stop();
        System.clearProperty("remote.config");
    }

    static class HostStub implements ApiClient.ApiListener {
        @Override public void onLoadingStart(String msg) { }
        @Override public void onLoadingEnd() { }
        @Override public boolean isHostFinishing() { return false; }
    }

    void remote(String settings) throws Exception {
        try (FileOutputStream out = new FileOutputStream(remoteConfig)) {
            out.write(settings.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs the main looper (real time for the server and the ads, little clock) until done. */
    static void waitUntil(String what, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!done.call()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (System.currentTimeMillis() > end) {
                    fail("waited in vain for " + what);
                }
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The newest dialog of the class that is showing, or null. */
    @SuppressWarnings("unchecked")
    static <D extends Dialog> D showing(Class<D> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return (D) dialogs.get(i);
            }
        }
        return null;
    }

    static <D extends Dialog> D awaitDialog(Class<D> type) {
        waitUntil(type.getSimpleName(), () -> showing(type) != null);
        return showing(type);
    }

    static DatiActivity startQuiz() {
        DatiActivity activity = Robolectric.buildActivity(DatiActivity.class).setup().get();
        waitUntil("questions", () -> activity.answerAdapter != null && activity.questionIndex == 0
                && !activity.specialQuestions.isEmpty());
        return activity;
    }

    static int rightAnswer(DatiActivity activity) {
        return AnswerAdapter.indexOf(activity.questions.get(activity.questionIndex).answer);
    }

    /** Taps answer i of the question on screen. */
    static void tapAnswer(DatiActivity activity, int i) {
        activity.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.mRecyclerView.layout(0, 0, 480, 800);
        View answer = activity.mRecyclerView.getChildAt(i);
        assertNotNull(answer);
        answer.performClick();
    }

    static void awaitAd(String slot) {
        waitUntil("ad " + slot, () -> TorneRelAdLoader.isRewardedVideoReady(slot));
    }

    /** The balance the server keeps. */
    int serverCoins() {
        Reply<AccountInfo> info = new Reply<AccountInfo>() { };
        ApiClient.fetchUserInfo(new HostStub(), false, info);
        waitUntil("user info", () -> info.done);
        return info.data.coin;
    }
}
