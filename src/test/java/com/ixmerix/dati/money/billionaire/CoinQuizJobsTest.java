/*
 * Robolectric tests that drive the coin quiz against the backend server. They cover starting a
 * round from the quiz tab and the quiz screen, right-answer payouts, the wrong-answer reward, the
 * hint, energy videos and the round result. Helpers start CoinDatiActivity, find the right row,
 * lay out the answer list before a tap, and tap dialog buttons and then wait for the dialog to
 * close. Coin checks compare the server's count before and after, and preference counters such as
 * coin_chong_num carry from step to step within a test.
 */
package com.ixmerix.dati.money.billionaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;
import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.adapter.AnswerAdapter;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinActDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinAnswerDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinResultDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.EnergyDialog;
import com.tornerel.ads.core.api.TorneRelAdLoader;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.SpHelper;

/** Each job of the coin quiz, from the quiz tab on. */
@RunWith(RobolectricTestRunner.class)
public class CoinQuizJobsTest extends QuizTestBase {

    static CoinDatiActivity startCoinQuiz() {
        CoinDatiActivity activity = Robolectric.buildActivity(CoinDatiActivity.class).setup().get();
        // A set answerAdapter is taken as the sign that questions have loaded.
        waitUntil("questions", () -> activity.answerAdapter != null);
        return activity;
    }

    static int rightAnswer(CoinDatiActivity activity) {
        // Turns the current question's answer into its row index; the tests assume four rows,
        // hence the modulo 4 in answer.
        return AnswerAdapter.indexOf(activity.questions.get(activity.questionIndex).answer);
    }

    static void tapAnswer(CoinDatiActivity activity, int i) {
        // The list is measured and laid out at 480 by 800 so its rows exist as children;
        // assertNotNull catches a row that is not there.
        activity.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.mRecyclerView.layout(0, 0, 480, 800);
        View answer = activity.mRecyclerView.getChildAt(i);
        assertNotNull(answer);
        answer.performClick();
    }

    /** Answers the question on screen right or wrong; returns the answer dialog. */
    static CoinAnswerDialog answer(CoinDatiActivity activity, boolean right) {
        // A wrong tap takes the next row, wrapping around: with the right answer at 3, (3 + 1) % 4
        // taps row 0.
        tapAnswer(activity, right ? rightAnswer(activity) : (rightAnswer(activity) + 1) % 4);
        return awaitDialog(CoinAnswerDialog.class);
    }

    /** Taps a button of the dialog and waits until it has gone. */
    static void tap(CoinAnswerDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // After the dialog closes, advance(10) lets queued work run before the next check.
        waitUntil("dialog gone", () -> !dialog.isShowing());
        advance(10);
    }

    @Test
    public void theQuizTabOpensTheCoinQuizAfterItsVideoAndUsesOneOfTodaysRounds() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The tab's video has to be ready before the red-packet tap.
        awaitAd(AppConfig.AdSlot.getCoinDatiId());
        host.findViewById(R.id.red_package_layout).performClick();
        CoinActDialog dialog = awaitDialog(CoinActDialog.class);
        dialog.findViewById(R.id.coin_act_btn).performClick();
        // Confirming uses one round. The stored count falls from its default of 10 to 9, and the
        // label reads 9/10.
        waitUntil("round used", () -> SpHelper.getInt("coin_chong_num", 10) == 9);
        assertEquals("9/10", host.fragment.mRedNumTv.getText().toString());
        assertFalse(dialog.isShowing());
        // Only the class name of the started activity is checked; the test then builds
        // CoinDatiActivity itself, because Robolectric does not launch started activities.
        assertEquals(CoinDatiActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        CoinDatiActivity activity = startCoinQuiz();
        assertEquals("第1题,共5题", activity.mTip.getText().toString());
        assertEquals(activity.questions.get(0).text, activity.mQuestion.getText().toString());

        // The quiz screen's start does the same (through CoinRewardListener).
        DatiActivity quiz = startQuiz();
        // The second start comes from the quiz screen and uses another round, so the count falls
        // from 9 to 8.
        awaitAd(AppConfig.AdSlot.getCoinDatiId());
        quiz.mActLayout.performClick();
        awaitDialog(CoinActDialog.class).findViewById(R.id.coin_act_btn).performClick();
        waitUntil("round used", () -> SpHelper.getInt("coin_chong_num", 10) == 8);
        assertEquals("8/10", quiz.mRedNumTv.getText().toString());
        assertEquals(CoinDatiActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRightAnswerPaysItsCoinsAndTwiceAfterTheVideo() {
        CoinDatiActivity activity = startCoinQuiz();
        // Coins are read from the server, so the payout is checked end to end.
        int before = serverCoins();
        CoinAnswerDialog dialog = answer(activity, true);
        assertTrue(dialog.correct);
        assertEquals(View.GONE, activity.mCoinAnim.getVisibility());
        assertEquals(rightAnswer(activity), activity.answerAdapter.right);
        tap(dialog, R.id.coin_answer_btn);
        assertEquals(before + dialog.coin, serverCoins());
        // Claiming moves to index 1, and the marked right row is cleared to -1.
        assertEquals(1, activity.questionIndex);
        assertEquals("第2题,共5题", activity.mTip.getText().toString());
        assertEquals(-1, activity.answerAdapter.right);

        // The double-reward video must be loaded before the video button is tapped. If the first
        // answer pays 10 and the second pays 20, the total rises by 10 + 2 × 20 = 50.
        awaitAd(AppConfig.AdSlot.correctDoubleRewardAd());
        CoinAnswerDialog second = answer(activity, true);
        tap(second, R.id.coin_answer_video);
        assertEquals(before + dialog.coin + 2 * second.coin, serverCoins());
        assertEquals(2, activity.questionIndex);
    }

    @Test
    public void aWrongAnswerOffersTheExtraRewardOrTheNextQuestion() {
        CoinDatiActivity activity = startCoinQuiz();
        int before = serverCoins();
        // Taken before answering so both marked rows can be checked afterwards.
        int right = rightAnswer(activity);
        CoinAnswerDialog dialog = answer(activity, false);
        assertFalse(dialog.correct);
        assertEquals((right + 1) % 4, activity.answerAdapter.wrong);
        assertEquals(right, activity.answerAdapter.right);
        tap(dialog, R.id.coin_answer_btn);
        assertEquals(1, activity.questionIndex);
        // The plain button pays nothing for a wrong answer, but it still moves on.
        assertEquals(before, serverCoins());

        awaitAd(AppConfig.AdSlot.correctDoubleRewardAd());
        CoinAnswerDialog extra = answer(activity, false);
        tap(extra, R.id.coin_answer_video);
        // After the video, a wrong answer is paid its coin value once, as the extra reward.
        assertEquals(before + extra.coin, serverCoins());
        assertEquals(2, activity.questionIndex);
    }

    @Test
    public void theHintShowsTheRightAnswerAfterItsVideoForThatQuestionOnly() {
        CoinDatiActivity activity = startCoinQuiz();
        // The hint needs its own video. Once the video has played, the adapter flags the hint and
        // points tipIndex at the right row.
        awaitAd(AppConfig.adUnit.getTipVideoUnitId());
        activity.mQuestionTip.performClick();
        waitUntil("hint", () -> activity.answerAdapter.tip);
        assertEquals(rightAnswer(activity), activity.answerAdapter.tipIndex);
        tap(answer(activity, false), R.id.coin_answer_btn);
        // Moving to the next question clears the hint, so a hint covers one question.
        assertFalse(activity.answerAdapter.tip);
    }

    @Test
    public void withoutAVideoTheHintLoadsOneAndAFailedClaimKeepsTheDialog() {
        CoinDatiActivity activity = startCoinQuiz();
        // With the rewarded-video cache emptied, the hint finds no video: it shows the loading
        // toast and no hint.
        TorneRelAdLoader.sRewardedVideoAds.clear();
        activity.mQuestionTip.performClick();
        advance(10);
        assertEquals("提示加载中，请稍侯再试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.answerAdapter.tip);

        // With the server stopped, the claim fails. The toast carries the failure prefix, the
        // dialog stays open and the index stays at 0.
        server.stop();
        CoinAnswerDialog dialog = answer(activity, true);
        dialog.findViewById(R.id.coin_answer_btn).performClick();
        waitUntil("toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取失败："));
        assertTrue(dialog.isShowing());
        assertEquals(0, activity.questionIndex);
    }

    @Test
    public void theEnergyVideoAddsThreePoints() {
        // Energy is set to 1 before the activity starts, so the label reads 1/5.
        SpHelper.putInt("tili", 1);
        CoinDatiActivity activity = startCoinQuiz();
        assertEquals("1/5", activity.mTili.getText().toString());
        activity.mTiliLayout.performClick();
        EnergyDialog energy = awaitDialog(EnergyDialog.class);
        energy.mEnergy.performClick();
        awaitAd(AppConfig.AdSlot.energyRewardAd());
        // This second tap comes after the video is ready and earns three points: 1 + 3 = 4.
        energy.mEnergy.performClick();
        waitUntil("energy", () -> SpHelper.getInt("tili", 0) == 4);
        assertEquals("4/5", activity.mTili.getText().toString());
    }

    @Test
    public void theRoundEndsWithHowManyWereMissedAndAnotherRoundStartsAfresh() {
        CoinDatiActivity activity = startCoinQuiz();
        // Two right out of five gives a correctCount of 2 and a result of three missed.
        boolean[] rights = {true, false, true, false, false};
        for (boolean right : rights) {
            tap(answer(activity, right), R.id.coin_answer_btn);
        }
        assertEquals(2, activity.correctCount);
        CoinResultDialog result = awaitDialog(CoinResultDialog.class);
        assertEquals("本轮答错3题，再接再厉", ((TextView) result.findViewById(R.id.coin_result_text)).getText().toString());

        // Playing again reloads five questions and resets the index and the count to 0.
        result.findViewById(R.id.coin_result_again).performClick();
        waitUntil("new round", () -> activity.questions.size() == 5);
        assertFalse(result.isShowing());
        assertEquals(0, activity.questionIndex);
        assertEquals(0, activity.correctCount);
        assertEquals("第1题,共5题", activity.mTip.getText().toString());

        for (int i = 0; i < 5; i++) {
            tap(answer(activity, true), R.id.coin_answer_btn);
        }
        CoinResultDialog perfect = awaitDialog(CoinResultDialog.class);
        assertEquals("太棒了，全部答对！", ((TextView) perfect.findViewById(R.id.coin_result_text)).getText().toString());
        // After a perfect round, closing the result finishes the activity.
        perfect.findViewById(R.id.coin_result_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
