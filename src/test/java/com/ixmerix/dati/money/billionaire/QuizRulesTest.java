/*
 * Drives the quiz rules to their edges: energy regained after time away and its cap of 5, the
 * tab's refill of one point per interval, the level-up threshold and question swap at level 6, the
 * experience and coin streaks, the timed question's limit, and the answer-count and level tasks.
 * State is seeded through SpHelper and remote settings before startQuiz or a Host is built.
 * checkLevelUp, checkExtraReward and checkDatiFinish are then called directly to test one rule at
 * a time without playing whole rounds.
 */
package com.ixmerix.dati.money.billionaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.DatiOrLevelFinishDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.ExtraExpDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.UpgradeDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.XianshiAnswerDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.XianshiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SpHelper;

/** The energy, level-up, streak and task rules at their edges. */
@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest extends QuizTestBase {

    /**
     * One minute in milliseconds (60 000), used for the 5-minute energy interval.
     */
    static final long MINUTE = 60 * 1000;

    @Test
    public void energyCatchesUpByWholeIntervalsAndTheClockStartsOnlyFromFull() {
        // 10.5 minutes away at 5 a point: 2 points, and the half minute over counts toward the next.
        long away = System.currentTimeMillis() - 11 * MINUTE + 30000;
        SpHelper.putInt("tili", 1);
        SpHelper.putLong("tili_time", away);
        DatiActivity quiz = startQuiz();
        // 1 + 2 = 3. The stored start moves forward by exactly the two intervals used, 10 minutes,
        // so the extra half minute carries over.
        assertEquals("3/5", quiz.mTili.getText().toString());
        // About 4:30 less the time the test itself takes is left, so the text starts 04:2.
        assertTrue(quiz.mTiliTime.getText().toString().startsWith("04:2"));
        assertEquals(away + 10 * MINUTE, SpHelper.getLong("tili_time", 0));
        tapAnswer(quiz, (rightAnswer(quiz) + 1) % 4);
        // Spending below full leaves the running clock alone: 3 - 1 = 2, and tili_time is
        // unchanged.
        assertEquals(2, SpHelper.getInt("tili", -1));
        assertEquals(away + 10 * MINUTE, SpHelper.getLong("tili_time", 0));

        // Enough time for more than the cap fills it and starts no clock; spending from full does.
        SpHelper.putInt("tili", 4);
        // 15 minutes is three intervals: 4 + 3 = 7, capped at 5. The cap stops the clock, which
        // leaves the time text empty.
        SpHelper.putLong("tili_time", System.currentTimeMillis() - 15 * MINUTE);
        quiz = startQuiz();
        assertEquals("5/5", quiz.mTili.getText().toString());
        assertEquals("", quiz.mTiliTime.getText().toString());
        tapAnswer(quiz, (rightAnswer(quiz) + 1) % 4);
        assertEquals("4/5", quiz.mTili.getText().toString());
        // Spending from full starts a new 5-minute clock at the present time, hence the under-5 s
        // check on tili_time.
        assertEquals("05:00", quiz.mTiliTime.getText().toString());
        assertTrue(System.currentTimeMillis() - SpHelper.getLong("tili_time", 0) < 5000);

        // Answering at 0 keeps 0.
        SpHelper.putInt("tili", 0);
        advance(1000);
        tapAnswer(quiz, (rightAnswer(quiz) + 1) % 4);
        // The count does not go below 0.
        assertEquals(0, SpHelper.getInt("tili", -1));
    }

    @Test
    public void theTabGivesBackOnePointPerIntervalUntilFull() {
        SpHelper.putInt("tili", 3);
        // 3 points, with 30 s of the current interval already gone.
        SpHelper.putLong("tili_time", System.currentTimeMillis() - 30000);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertEquals("3/5", host.fragment.mTili.getText().toString());
        assertTrue(host.fragment.mTiliTime.getText().toString().startsWith("04:2"));
        advance(4 * MINUTE);
        // 30 s + 4 min = 4:30, no point yet. One more minute reaches 5:30, which gives the point.
        assertEquals("3/5", host.fragment.mTili.getText().toString());
        advance(MINUTE);
        assertEquals("4/5", host.fragment.mTili.getText().toString());
        assertTrue(host.fragment.mTiliTime.getText().toString().startsWith("04:"));
        advance(5 * MINUTE);
        // Another 5 minutes is 10:30, the second point, reaching full. At full the stored clock is
        // set to 0.
        assertEquals("5/5", host.fragment.mTili.getText().toString());
        assertEquals(0, SpHelper.getLong("tili_time", -1));
        advance(5 * MINUTE);
        // A further interval adds nothing past the cap.
        assertEquals(5, SpHelper.getInt("tili", -1));
    }

    @Test
    public void levelUpNeedsTheWholeThresholdKeepsNoRestAndSwapsTheQuestionsAtSix() {
        SpHelper.putInt("level", 5);
        SpHelper.putFloat("jingyan", 90f);
        SpHelper.putFloat("jingyan_level", 180f);
        DatiActivity quiz = startQuiz();
        // The swap at level 6 draws from extraQuestions, so the test waits until that list has
        // loaded.
        waitUntil("set 2", () -> !quiz.extraQuestions.isEmpty());
        // 90 + 89 = 179, one short of 180, so no level and no dialog.
        quiz.checkLevelUp(89, 5);
        assertEquals(179f, SpHelper.getFloat("jingyan", 0), 0);
        assertEquals(5, SpHelper.getInt("level", 0));
        assertNull(showing(UpgradeDialog.class));

        // 179 + 5 = 184 >= 180: level 6, the 4 over are lost, and the questions after the current
        // one are replaced by set 2.
        quiz.checkLevelUp(5, 5);
        assertEquals(6, SpHelper.getInt("level", 0));
        assertEquals(0f, SpHelper.getFloat("jingyan", -1), 0);
        assertEquals(200f, SpHelper.getFloat("jingyan_level", 0), 0);
        assertNotNull(showing(UpgradeDialog.class));
        assertEquals(1 + quiz.extraQuestions.size(), quiz.questions.size());
        assertEquals(quiz.extraQuestions.get(0), quiz.questions.get(1));
    }

    @Test
    public void streaksBringTheirDialogsAtTheThresholdAndAWrongAnswerEndsThem() throws Exception {
        // Two right answers are already counted, so one more reaches the experience-streak dialog.
        SpHelper.putInt("corrent_num_jingyan", 2);
        DatiActivity quiz = startQuiz();
        QuizJobsTest.answerRight(quiz);
        ExtraExpDialog extra = awaitDialog(ExtraExpDialog.class);
        // The dialog offers 30. Taking it adds 30 to the answer's 10 for 40 and resets the
        // experience streak, while the coin streak keeps its 1.
        assertEquals(30, extra.exp);
        extra.findViewById(R.id.extra_exp_btn).performClick();
        assertEquals(40f, SpHelper.getFloat("jingyan", 0), 0);
        assertEquals(0, SpHelper.getInt("corrent_num_jingyan", -1));
        assertEquals(1, SpHelper.getInt("corrent_num_jinbi", -1));

        // The coin streak offers the timed question only while there is one to give.
        SpHelper.putInt("corrent_num_jinbi", 10);
        // Emptying specialQuestions leaves no timed question to give, so the check at 10 goes
        // straight on to the next question.
        quiz.specialQuestions.clear();
        advance(200);
        int index = quiz.questionIndex;
        quiz.checkExtraReward();
        advance(200);
        assertNull(showing(XianshiDialog.class));
        assertEquals(index + 1, quiz.questionIndex);

        tapAnswer(quiz, (rightAnswer(quiz) + 1) % 4);
        // A wrong answer resets both streaks to 0.
        assertEquals(0, SpHelper.getInt("corrent_num_jinbi", -1));
        assertEquals(0, SpHelper.getInt("corrent_num_jingyan", -1));
    }

    @Test
    public void theTimedQuestionRunsOutAfterTenSeconds() throws Exception {
        // With the coin-streak setting at 1, the first right answer brings XianshiDialog.
        remote("correct_num_jingyan=100\ncorrect_num_jinbi=1");
        DatiActivity quiz = startQuiz();
        QuizJobsTest.answerRight(quiz);
        awaitDialog(XianshiDialog.class).findViewById(R.id.xianshi_btn).performClick();
        // No result at 9.5 s. By 10.5 s the 10 s limit has passed, and the result dialog shows a
        // miss.
        advance(9500);
        assertNull(showing(XianshiAnswerDialog.class));
        advance(1000);
        XianshiAnswerDialog result = showing(XianshiAnswerDialog.class);
        assertFalse(result.correct);
        advance(3000);
        int index = quiz.questionIndex;
        result.mClose.performClick();
        advance(10);
        assertFalse(quiz.timedMode);
        assertEquals(View.GONE, quiz.mTimeLayout.getVisibility());
        // Closing the missed result ends timed mode, hides its countdown and moves on one
        // question.
        assertEquals(index + 1, quiz.questionIndex);
    }

    @Test
    public void theAnswerCountTaskPaysAtTenThenWaitsForAHundredAndTheLevelTaskFollows() {
        // 9 + the right answer below = 10, the first payout of the answer-count task.
        SpHelper.putInt("dati_correct_num", 9);
        SpHelper.putInt("level", 5);
        SpHelper.putFloat("jingyan_level", 180f);
        DatiActivity quiz = startQuiz();
        int before = serverCoins();
        int coins = QuizJobsTest.answerRight(quiz);
        DatiOrLevelFinishDialog task = awaitDialog(DatiOrLevelFinishDialog.class);
        assertEquals(1, task.finishType);
        task.mLingqu.performClick();
        waitUntil("task paid", () -> SpHelper.getInt("dati_renwu_finish_num", 0) == 1);
        // The task pays 888 on top of the answer's coins.
        assertEquals(before + coins + 888, serverCoins());

        // 10 of 100: no answer-count task, so the level task (level 5) comes instead.
        quiz.checkDatiFinish();
        DatiOrLevelFinishDialog level = showing(DatiOrLevelFinishDialog.class);
        assertEquals(2, level.finishType);
        level.mLingqu.performClick();
        waitUntil("level task paid", () -> SpHelper.getInt("upgrade_renwu_finish_num", 0) == 1);
        // With both tasks paid, another check opens no task dialog.
        quiz.checkDatiFinish();
        assertNull(showing(DatiOrLevelFinishDialog.class));
    }
}
