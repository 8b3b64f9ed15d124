package com.ixmerix.dati.money.billionaire;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.adapter.AnswerAdapter;
import com.ixmerix.dati.money.billionaire.fragment.DatiFragment;
import com.tornerel.ads.core.api.TorneRelAdLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AccountInfo;
import unnamed.ApiClient;
import unnamed.SpHelper;

/**
 * The quiz against the stand-ins: the backend (accounts, coins, questions, ad config), the ad SDK
 * with the Sigmob stand-in, and a remote-config file the test writes. Lottie reads Robolectric's
 * clock: each frame moves that clock 15 ms, so an animation timed by the real clock would move it
 * minutes on a fast machine (and past the 5-minute energy refill).
 */
@Config(instrumentedPackages = "com.airbnb.lottie")
public abstract class QuizTestBase extends BackendRig {
    File remoteConfig;

    /** The quiz tab alone, as MainActivity's pager shows it. */
    public static class Host extends FragmentHost<DatiFragment> {
        @Override
        protected DatiFragment create() {
            return new DatiFragment();
        }
    }

    @Before
    public void setUpStandIns() throws Exception {
        remoteConfig = File.createTempFile("remote", ".properties");
        remoteConfig.deleteOnExit();
        System.setProperty("remote.config", remoteConfig.getPath());
        remote("");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        startAds();
        // The new-user welfare already taken.
        SpHelper.putInt("SP_task_user_welfare", 1);
    }

    @After
    public void tearDownStandIns() {
        System.clearProperty("remote.config");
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
        ApiClient.fetchUserInfo(host, false, info);
        waitUntil("user info", () -> info.data != null);
        return info.data.coin;
    }
}
