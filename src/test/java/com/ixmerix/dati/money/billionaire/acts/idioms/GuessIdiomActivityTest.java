/*
 * Plays the idiom guessing game through Robolectric against the backend rig and its ads. Before
 * each test the static wheel and scratch-card flags are set so that the exit guide has nothing to
 * offer, unless a test clears one; after each test both flags are reset. An answer taps a
 * character view that does or does not match the current correct key. It clears the 500 ms tap
 * throttle, lets 500 ms of the paused clock pass and waits for the loading dialog to close. Coins
 * are checked by asking the backend for the account, so that a reward counts only once the server
 * has it.
 */
package com.ixmerix.dati.money.billionaire.acts.idioms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.BackendRig;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.MainActivity;
import com.ixmerix.dati.money.billionaire.activity.ScratchCardListActivity;
import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountInfo;
import unnamed.AdConfig;
import unnamed.AdHelper;
import unnamed.ApiClient;
import unnamed.RuleDialog;
import unnamed.SpHelper;

/** The idiom game against the backend and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GuessIdiomActivityTest extends BackendRig {
    @Before
    public void startStandIns() {
        startAds();
        // Both flags are static and shared across screens; "used up" means the exit guide offers
        // nothing, so back goes straight to Main.
        DailyTurntableActivity.allTimesUsed = true;
        ScratchCardListActivity.scratchLimitReached = true;
    }

    @After
    public void stopStandIns() {
        DailyTurntableActivity.allTimesUsed = false;
        ScratchCardListActivity.scratchLimitReached = false;
    }

    @Test
    public void opensFromItsStartAndTheExitGuideAndLeavesToMain() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        GuessIdiomActivity.start(page, "赚钱页面成语banner", MainActivity.class.getCanonicalName());
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(GuessIdiomActivity.class.getName(), intent.getComponent().getClassName());
        // The launcher's class name goes in as the LAUNCH_FROM_NAME extra, and the back button
        // later uses it.
        assertEquals(MainActivity.class.getCanonicalName(), intent.getStringExtra("LAUNCH_FROM_NAME"));

        ActExitGuideDialog offer = new ActExitGuideDialog(page, 3, null);
        offer.show();
        // The button pulses for ever; under the paused test clock that would keep the looper busy.
        offer.ivBtn.clearAnimation();
        // Idling for zero time still runs the posted work that the click debouncer waits for.
        idle(0);
        offer.ivBtn.performClick();
        intent = shadowOf(page).getNextStartedActivity();
        assertEquals(GuessIdiomActivity.class.getName(), intent.getComponent().getClassName());

        // Opened from the guide, with nothing left to offer: back goes straight to Main.
        GuessIdiomActivity game = open(intent);
        // Opened from the guide: one counter shows 3 and the other 0, the streak is 0, and there
        // are 8 characters to choose from, one of which is the right key.
        assertEquals("3", game.tvLeave1.getText().toString());
        assertEquals("0", game.tvLeave2.getText().toString());
        assertEquals("连续答对：0题", game.tvContinueCorrectTimes.getText().toString());
        assertEquals(8, game.guessIdiomView.charViews.size());
        assertTrue(game.guessIdiomView.charViews.stream()
                .anyMatch(v -> v.getText().toString().equals(game.guessIdiomView.getCurCorrectKey())));
        game.findViewById(R.id.iv_back).performClick();
        assertMain(shadowOf(game).getNextStartedActivity());

        // Opened from a banner, with the wheel still open: the guide asks first; "no thanks" leaves to Main.
        DailyTurntableActivity.allTimesUsed = false;
        // A plain extra that is not a screen class name counts as a banner launch, so back shows
        // the guide first.
        GuessIdiomActivity other = open(new Intent().putExtra("LAUNCH_FROM_NAME", "banner"));
        other.findViewById(R.id.iv_back).performClick();
        ActExitGuideDialog guide = showing(ActExitGuideDialog.class);
        assertNotNull(guide);
        // Nothing is started until the guide is answered.
        assertNull(shadowOf(other).getNextStartedActivity());
        guide.ivBtn.clearAnimation();
        idle(0);
        guide.findViewById(R.id.tv_no_3ks).performClick();
        assertMain(shadowOf(other).getNextStartedActivity());
        idle(0); // butterknife's clicks are off (for every screen) until its post runs
    }

    @Test
    public void rightAnswersGrowTheStreakAndTheRecordAndThreeInARowOpenTheLuckyBox() {
        GuessIdiomActivity game = open(new Intent());
        int coins = serverCoins();
        answer(game, true);
        // Each answer, right or wrong, lowers the shown count by one: 9 here, and 7 after three
        // answers in the wrong-answer test.
        assertEquals("9", game.tvLeave2.getText().toString());
        assertEquals("连续答对：1题", game.tvContinueCorrectTimes.getText().toString());
        // Each right answer appends a value to this comma-separated record, so three right answers
        // give "29,28,27".
        assertEquals("29", SpHelper.getString("guess_idiom_correct_times", ""));
        assertTrue(serverCoins() > coins);
        // A second tap within 500 ms is dropped.
        GuessIdiomActivity.lastClickTime = System.currentTimeMillis();
        tap(game, true);
        idle(600);
        assertEquals("9", game.tvLeave2.getText().toString());

        answer(game, true);
        // Two right answers are not yet enough; the lucky box appears only when the streak reaches
        // 3.
        assertNull(showing(GuessIdiomLuckyBoxDialog.class));
        answer(game, true);
        assertEquals("连续答对：3题", game.tvContinueCorrectTimes.getText().toString());
        assertEquals("29,28,27", SpHelper.getString("guess_idiom_correct_times", ""));
        GuessIdiomLuckyBoxDialog box = showing(GuessIdiomLuckyBoxDialog.class);
        assertNotNull(box);
        coins = serverCoins();
        box.findViewById(R.id.lucky_box_iv).performClick();
        // The box closes, and a 100-coin award is shown once the server has paid it.
        await(() -> showing(AwardCoinDarkDialog.class) != null);
        assertFalse(box.isShowing());
        assertEquals("恭喜获得+100金币", showing(AwardCoinDarkDialog.class).coinTv.getText().toString());
        assertEquals(coins + 100, serverCoins());
    }

    @Test
    public void aWrongAnswerResetsTheStreakAndShowsTheRightCharacter() {
        GuessIdiomActivity game = open(new Intent());
        answer(game, true);
        answer(game, true);
        assertEquals("连续答对：2题", game.tvContinueCorrectTimes.getText().toString());
        String key = game.guessIdiomView.getCurCorrectKey();
        int coins = serverCoins();
        // The wrong answer pays no coins, resets the streak and names the right character in a
        // toast.
        answer(game, false);
        assertEquals("连续答对：0题", game.tvContinueCorrectTimes.getText().toString());
        assertEquals("7", game.tvLeave2.getText().toString());
        assertEquals("答错了，正确答案是：" + key, ShadowToast.getTextOfLatestToast());
        assertEquals(coins, serverCoins());
        // The streak starts again from 1 after a wrong answer.
        answer(game, true);
        assertEquals("连续答对：1题", game.tvContinueCorrectTimes.getText().toString());
    }

    @Test
    public void theLastAnswerOfTheDayEndsAtComeBackTomorrowAndANewDayRestoresTheLimit() {
        // Today's date with 1 answer left and the video count at 29, so that this one answer is
        // the last of the day.
        SpHelper.putString("guess_idiom_dateand_time", "" + System.currentTimeMillis());
        SpHelper.putInt("sp_game_leave_times", 1);
        SpHelper.putInt("guess_idiom_preshowrv_times", 29);
        GuessIdiomActivity game = open(new Intent());
        assertEquals("1", game.tvLeave2.getText().toString());
        answer(game, false);
        assertEquals("0", game.tvLeave2.getText().toString());
        AwardCoinDarkDialog award = showing(AwardCoinDarkDialog.class);
        // With no answers left, the award dialog's button reads "明日再来" (come back tomorrow), and
        // tapping it closes the dialog.
        assertEquals("明日再来", award.buttonTv.getText().toString());
        award.buttonTv.performClick();
        assertFalse(award.isShowing());
        // A tap with no answers left is not counted.
        answer(game, true);
        assertEquals("0", game.tvLeave2.getText().toString());
        assertEquals("今日答题机会已用完", showing(AwardCoinDarkDialog.class).coinTv.getText().toString());
        assertEquals("", SpHelper.getString("guess_idiom_correct_times", ""));

        // 25 hours back is past the one-day span, so the next open restores the daily counters.
        SpHelper.putString("guess_idiom_dateand_time", "" + (System.currentTimeMillis() - 25 * 3600 * 1000L));
        GuessIdiomActivity tomorrow = open(new Intent());
        assertEquals("3", tomorrow.tvLeave1.getText().toString());
        assertEquals("0", tomorrow.tvLeave2.getText().toString());
        // The video count starts over with the day's answers.
        assertEquals(0, SpHelper.getInt("guess_idiom_preshowrv_times", -1));
    }

    @Test
    public void afterFiveAnswersTheNextWaitsForAVideoAndTheNextVideoComesAfterFourOrFive() {
        SpHelper.putString("guess_idiom_dateand_time", "" + System.currentTimeMillis());
        // 25 answers left; this value and an unset video count make the next tap wait for a video.
        SpHelper.putInt("sp_game_leave_times", 25);
        GuessIdiomActivity game = open(new Intent());
        await(() -> AdHelper.isAdReady(AdConfig.getRewardVideoId()));
        GuessIdiomActivity.lastClickTime = -1;
        // The tap itself only starts the video; the answer is applied when the video closes.
        tap(game, true);
        // Nothing is counted while the video plays; its close hands the answer on.
        assertEquals("5", game.tvLeave2.getText().toString());
        assertEquals(5, SpHelper.getInt("guess_idiom_preshowrv_times", 0));
        int next = SpHelper.getInt("guess_idiom_needshowrv_times", 0);
        assertTrue(next == 4 || next == 5);
        // The count drops to 4 and the loading dialog clears only after the video's close has
        // passed the answer on.
        await(() -> "4".equals(game.tvLeave2.getText().toString()) && game.loadingDialog == null);
        assertEquals("连续答对：1题", game.tvContinueCorrectTimes.getText().toString());
    }

    @Test
    public void theRulesOpenFromTheRuleButton() {
        GuessIdiomActivity game = open(new Intent());
        game.findViewById(R.id.tv_rule).performClick();
        RuleDialog rules = showing(RuleDialog.class);
        // The rules dialog's text includes the three-in-a-row bonus.
        assertTrue(rules.contentTv.getText().toString().contains("连续答对3题，可获得额外奖励"));
        rules.findViewById(R.id.rule_ok_tv).performClick();
        assertFalse(rules.isShowing());
    }

    static GuessIdiomActivity open(Intent intent) {
        // Setting the class here lets callers pass an intent that carries only extras, or an
        // intent started elsewhere.
        intent.setClass(RuntimeEnvironment.getApplication(), GuessIdiomActivity.class);
        return Robolectric.buildActivity(GuessIdiomActivity.class, intent).setup().get();
    }

    static void assertMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Back always returns to Main with CLEAR_TOP set.
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    static void tap(GuessIdiomActivity game, boolean right) {
        String key = game.guessIdiomView.getCurCorrectKey();
        for (TextView v : game.guessIdiomView.charViews) {
            // Picks the first character whose match with the key equals the requested outcome;
            // with right false, any wrong character will do.
            if (v.getText().toString().equals(key) == right) {
                v.performClick();
                return;
            }
        }
        // Every character matched, or none did, so the requested kind of tap is impossible.
        fail("no such character");
    }

    /** Taps a character and waits until the answer's steps are through. */
    static void answer(GuessIdiomActivity game, boolean right) {
        // -1 puts the last tap far in the past, so the throttle never drops this tap.
        GuessIdiomActivity.lastClickTime = -1;
        tap(game, right);
        idle(500);
        await(() -> game.loadingDialog == null);
    }

    int serverCoins() {
        // An anonymous subclass is created for the reply; it is polled until its data arrives.
        Reply<AccountInfo> info = new Reply<AccountInfo>() { };
        ApiClient.fetchUserInfo(host, false, info);
        await(() -> info.data != null);
        return info.data.coin;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void await(BooleanSupplier done) {
        // Every wait in this class uses the rig's await with 20 as its second argument.
        await(done, 20);
    }
}
