/*
 * Runs each job of the quiz tab and the quiz screen against the test server: the tab's level fetch
 * and start button, right and wrong answers, energy loss and refill, the hint, level-up, the daily
 * award, the timed question and the experience boost. Each test seeds preferences or remote
 * settings first, then opens the screen with startQuiz or a Host, because the screens read that
 * state when they open. Results are checked in local preferences through SpHelper and in the
 * server's balance through serverCoins. answerRight is static so QuizRulesTest can reuse it.
 */
package com.ixmerix.dati.money.billionaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.CorrectDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.DailyAwardDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.EnergyDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.ErrorDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.ExpDoubleDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.UpgradeDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.XianshiAnswerDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.XianshiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;
import unnamed.SpHelper;
import unnamed.UserManager;

/** Each job of the quiz tab and the quiz screen, from the tab on. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest extends QuizTestBase {

    /** Answers the question on screen right and takes the reward dialog's coins; returns them. */
    static int answerRight(DatiActivity activity) {
        tapAnswer(activity, rightAnswer(activity));
        CorrectDialog dialog = awaitDialog(CorrectDialog.class);
        // The looper clock is moved 3 s while the reward dialog is up, before its amount is read
        // and the close button is tapped.
        advance(3000);
        int coins = dialog.coinCount;
        // The balance is read just before the close tap, so only this payment is counted. For
        // example, 500 before and 20 shown must become exactly 520.
        int before = UserManager.getCoinCount();
        dialog.mClose.performClick();
        // This waits on the local count. waitUntil also runs the main looper, so the payment
        // callback can arrive.
        waitUntil("coins paid", () -> UserManager.getCoinCount() == before + coins);
        dialog.dismiss(); // a second dismiss does nothing
        return coins;
    }

    @Test
    public void theTabFetchesTheLevelOnceAndStartsTheQuizOrOffersEnergy() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The tab clears is_first_get_level once its level fetch returns. Waiting on that flag is
        // what makes the level text below ready to read.
        waitUntil("level", () -> !SpHelper.getBoolean("is_first_get_level", true));
        assertEquals("Lv.1", ((android.widget.TextView) host.findViewById(R.id.level)).getText().toString());
        // A new user starts full, at 5 of 5.
        assertEquals("5/5", host.fragment.mTili.getText().toString());

        // Emptying tili makes the start tap open the energy dialog instead of the quiz. The null
        // next-activity check confirms no quiz was started.
        SpHelper.putInt("tili", 0);
        host.findViewById(R.id.start).performClick();
        EnergyDialog energy = awaitDialog(EnergyDialog.class);
        assertNull(shadowOf(host).getNextStartedActivity());
        // The energy video (loaded on the first tap) gives 3 points, and the quiz starts.
        energy.mEnergy.performClick();
        awaitAd(AppConfig.AdSlot.energyRewardAd());
        energy.mEnergy.performClick();
        // 0 + the video's 3 = 3. The dialog closes itself once the points are paid.
        waitUntil("energy", () -> SpHelper.getInt("tili", 0) == 3);
        assertEquals("3/5", host.fragment.mTili.getText().toString());
        assertFalse(energy.isShowing());
        // With 3 points, the same tap now launches DatiActivity.
        host.findViewById(R.id.start).performClick();
        assertEquals(DatiActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRightAnswerPaysCoinsAndExperience() throws Exception {
        // Waiting on the server moves Robolectric's clock: no energy comes back meanwhile.
        remote("time_huifu_tili=60");
        DatiActivity activity = startQuiz();
        int before = serverCoins();
        int coins = answerRight(activity);
        // The server balance rose by the dialog's amount, so the payment also reached the server.
        assertEquals(before + coins, serverCoins());
        // One right answer gives 10 experience, shown against level 1's threshold of 100.
        assertEquals(10f, SpHelper.getFloat("jingyan", 0), 0);
        assertEquals("10/100", activity.mJingyan.getText().toString());
        // This first right answer starts the coin streak count at 1.
        assertEquals(1, SpHelper.getInt("corrent_num_jinbi", 0));
        waitUntil("next question", () -> activity.questionIndex == 1);
        // Answering spends one point, so 5 becomes 4.
        assertEquals("4/5", activity.mTili.getText().toString());
    }

    @Test
    public void aWrongAnswerIsMarkedAndTheNextQuestionFollows() throws Exception {
        DatiActivity activity = startQuiz();
        int right = rightAnswer(activity);
        // (right + 1) % 4 takes the next of the four answers, wrapping 3 to 0, so it is never the
        // right one.
        tapAnswer(activity, (right + 1) % 4);
        assertEquals((right + 1) % 4, activity.answerAdapter.wrong);
        assertEquals(right, activity.answerAdapter.right);
        // One second after a wrong tap, the screen is on question 1 and the wrong mark is cleared
        // to -1.
        advance(1000);
        assertEquals(1, activity.questionIndex);
        assertEquals(-1, activity.answerAdapter.wrong);

        // With the remote switch on, the error dialog comes first.
        remote("is_show_error_dialog=true");
        tapAnswer(activity, (rightAnswer(activity) + 1) % 4);
        advance(1000);
        // After the same second the index stays at 1: the error dialog holds back the next
        // question until its button is tapped.
        assertEquals(1, activity.questionIndex);
        awaitDialog(ErrorDialog.class).findViewById(R.id.error_btn).performClick();
        advance(10);
        assertEquals(2, activity.questionIndex);
    }

    @Test
    public void energyRunsOutAndComesBackByTimeAndByVideo() {
        DatiActivity activity = startQuiz();
        // Five wrong answers spend all five points, one each, with 1 s between them.
        for (int i = 0; i < 5; i++) {
            tapAnswer(activity, (rightAnswer(activity) + 1) % 4);
            advance(1000);
        }
        assertEquals("0/5", activity.mTili.getText().toString());
        // The clock started at the first spend. Five seconds of answers plus 5 minutes gives back
        // one point, at 5:00. The next point is due at 10:00, so 4:55 remains.
        advance(5 * 60 * 1000);
        assertEquals("1/5", activity.mTili.getText().toString());
        assertEquals("04:55", activity.mTiliTime.getText().toString());

        awaitAd(AppConfig.AdSlot.energyRewardAd());
        activity.mTiliLayout.performClick();
        awaitDialog(EnergyDialog.class).mEnergy.performClick();
        // 1 + the video's 3 = 4.
        waitUntil("energy", () -> SpHelper.getInt("tili", 0) == 4);
        assertEquals("4/5", activity.mTili.getText().toString());
    }

    @Test
    public void theHintShowsTheRightAnswerAfterItsVideo() {
        DatiActivity activity = startQuiz();
        awaitAd(AppConfig.adUnit.getTipAdId());
        activity.mQuestionTip.performClick();
        // tip turns true once the hint video's reward has come. tipIndex must then equal the right
        // answer's index.
        waitUntil("hint", () -> activity.answerAdapter.tip);
        assertEquals(rightAnswer(activity), activity.answerAdapter.tipIndex);
    }

    @Test
    public void levelUpPaysTheUpgradeCoinsTwiceAfterTheVideo() {
        // 95 + 10 for the right answer below = 105, which passes level 1's threshold of 100.
        SpHelper.putFloat("jingyan", 95f);
        DatiActivity activity = startQuiz();
        awaitAd(AppConfig.AdSlot.upgradeDouble());
        int before = serverCoins();
        int coins = answerRight(activity);
        UpgradeDialog upgrade = awaitDialog(UpgradeDialog.class);
        assertEquals(2, SpHelper.getInt("level", 1));
        assertEquals("Lv.2", activity.mLevel.getText().toString());
        // The 5 over the threshold are not kept: the bar restarts at 0 of level 2's 120.
        assertEquals("0/120", activity.mJingyan.getText().toString());
        assertEquals(View.VISIBLE, upgrade.mDoubleAward.getVisibility());
        int upgradeCoins = upgrade.coinAmount;
        upgrade.mDoubleAward.performClick();
        waitUntil("doubled", () -> !upgrade.isShowing());
        upgrade.dismiss(); // a second dismiss does nothing
        // Tapping the double button pays 2 × coinAmount to the server, on top of the answer's
        // coins.
        assertEquals(before + coins + 2 * upgradeCoins, serverCoins());
    }

    @Test
    public void theDailyAwardComesOnTheDaysFirstOpenOnly() {
        // A stored open date from an earlier day makes this the day's first open.
        SpHelper.putString("app_open_date", "2000-01-01");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DailyAwardDialog dialog = awaitDialog(DailyAwardDialog.class);
        awaitAd(AppConfig.adUnit.getRewardAdId());
        int before = serverCoins();
        dialog.mLingqu.performClick();
        // The award is a fixed 88 coins. It is checked in the local count, on the server and in
        // the tab's coin text.
        waitUntil("award", () -> UserManager.getCoinCount() == before + 88);
        assertFalse(dialog.isShowing());
        assertEquals(before + 88, serverCoins());
        assertEquals(String.valueOf(before + 88), host.fragment.mCoin.getText().toString());

        // A second tab opened the same day finds today's date stored and shows no award.
        Robolectric.buildActivity(Host.class).setup();
        advance(100);
        assertNull(showing(DailyAwardDialog.class));
    }

    @Test
    public void theTimedQuestionPaysItsCoinsWhenAnsweredInTime() throws Exception {
        remote("correct_num_jingyan=100");
        // 9 stored right answers plus the one below make 10, after which XianshiDialog follows.
        SpHelper.putInt("corrent_num_jinbi", 9);
        DatiActivity activity = startQuiz();
        answerRight(activity);
        awaitDialog(XianshiDialog.class).findViewById(R.id.xianshi_btn).performClick();
        advance(3500);
        // 3.5 s after the offer is taken, the timed question is running, its countdown reads 7,
        // and the coin streak is back to 0.
        assertTrue(activity.timedMode);
        assertEquals(View.VISIBLE, activity.mTimeLayout.getVisibility());
        assertEquals("7", activity.mTimeTv.getText().toString());
        assertEquals(0, SpHelper.getInt("corrent_num_jinbi", -1));

        int before = serverCoins();
        tapAnswer(activity, rightAnswer(activity));
        XianshiAnswerDialog result = awaitDialog(XianshiAnswerDialog.class);
        advance(3000);
        int coins = result.coinAmount;
        result.mClose.performClick();
        waitUntil("timed coins", () -> !result.isShowing());
        // The result dialog's amount reaches the server, and closing it ends timed mode.
        assertEquals(before + coins, serverCoins());
        assertFalse(activity.timedMode);
    }

    @Test
    public void theBoostDoublesExperienceFor100Seconds() {
        DatiActivity activity = startQuiz();
        awaitAd(AppConfig.adUnit.getExpDoubleAdId());
        assertEquals(View.VISIBLE, activity.mExpDouble.getVisibility());
        activity.mExpDouble.performClick();
        awaitDialog(ExpDoubleDialog.class).findViewById(R.id.exp_double_btn).performClick();
        waitUntil("boost", () -> activity.expDoubling);
        // The boost runs for 100 s. Right after it starts, the countdown reads 99.
        assertEquals("99", activity.mJiasuTime.getText().toString());

        answerRight(activity);
        // Under the boost, one right answer gives 20 instead of 10.
        assertEquals(20f, SpHelper.getFloat("jingyan", 0), 0);
        // 100 s later the boost has ended and its countdown is hidden.
        advance(100000);
        assertFalse(activity.expDoubling);
        assertEquals(View.GONE, activity.mJiasuTime.getVisibility());
    }
}
