/*
 * Drives the task tab inside a host activity and checks the daily sign-in against the values kept
 * in SpHelper and the coin balance in UserManager. Each test seeds the stored streak count and
 * last sign-in date, opens or refreshes the tab, then waits for the asynchronous sign-in, payout
 * and dialogs before reading the tab's views. Dates come from DateUtils, so they follow its clock
 * and day format. Video doubling first waits for the reward ad to be ready, then clicks the award
 * dialog's button. The timed red packet is driven by moving its stored period start and advancing
 * the main looper.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.BoxSixDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.TimedRedpacketDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActRepository;
import unnamed.AppConfig;
import unnamed.CountDownTimerHelper;
import unnamed.DateUtils;
import unnamed.SpHelper;
import unnamed.UserManager;

/** The 任务 tab: the daily sign-in, its double and the day-7 box, the timed red packet, the banners. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest extends TaskTabRig {
    /**
     * Milliseconds in a day, 24 × 60 × 60 × 1000 = 86,400,000, typed long so that day offsets are
     * computed in long arithmetic.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    public static class Host extends FragmentHost<TaskFragment> {
        @Override
        protected TaskFragment create() {
            return new TaskFragment();
        }
    }

    /**
     * Formats the calendar date that lies the given number of days before now: 0 gives today and 1
     * gives yesterday, in the form the tab stores as its last sign-in date.
     */
    static String daysAgo(int days) {
        return DateUtils.format(DateUtils.currentTimeMillis() - days * DAY, DateUtils.DAY_FORMAT);
    }

    /**
     * Seeds the stored streak count and last sign-in date, so the next open or refresh signs in
     * starting from them.
     */
    static void signedBefore(int days, String date) {
        SpHelper.putInt("sp_sign_in_continue_days", days);
        SpHelper.putString("sp_sign_in_date", date);
    }

    /** Opens the tab, which asks for the day's sign-in if it is not done yet. */
    TaskFragment open() {
        TaskFragment tab = Robolectric.buildActivity(Host.class).setup().get().fragment;
        // Sign-in finishes asynchronously; once the stored date equals today it has been recorded,
        // though its coins and dialog may still be pending.
        await(() -> SpHelper.getString("sp_sign_in_date", "").equals(daysAgo(0)));
        return tab;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void signInIsAskedOnceADayAndTheStripShowsStreakAndTomorrow() {
        TaskFragment tab = open();
        // A first sign-in with no stored streak pays 100 and sets the count to 1; the other tests
        // show the daily reward rising by 100 per day of the streak.
        await(() -> UserManager.getCoinCount() == 100);
        assertEquals(1, SpHelper.getInt("sp_sign_in_continue_days", 0));
        assertEquals("已连续签到 1 天", text(tab.signInDayCountTv));
        assertEquals("明日签到可得 200 金币", text(tab.tomorrowCoinTv));
        assertEquals("可翻倍", text(tab.signTvList[0]));
        assertEquals(View.VISIBLE, tab.lottieViewList[0].getVisibility());
        // Waits for the animation on the day-1 slot to load.
        await(() -> tab.lottieViewList[0].getComposition() != null);
        assertEquals("100", text(tab.coinCountTv));
        AwardCoinDarkDialog award = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        assertEquals("已签到 1 天，恭喜获得 100 金币", text(award.coinTv));

        // The tab shown again the same day asks for nothing.
        TaskListFragment list = (TaskListFragment) tab.childFragment;
        // Emptying the list first means the await below passes only once refreshAll has filled it
        // again.
        list.tasks.clear();
        tab.refreshAll();
        await(() -> !list.tasks.isEmpty());
        // Exactly one sign-in row and a balance still at 100 show that the second visit neither
        // signs in nor pays.
        assertEquals(1, list.countOf("daily_sign_in_task"));
        assertEquals(100, UserManager.getCoinCount());
    }

    @Test
    public void streakGoesOnFromTheStoredCountAndStartsAgainAfterAWeek() {
        // Three days signed through yesterday makes today day 4: it pays 400, slot index 2 (day 3)
        // reads as claimed, and index 3 offers the double.
        signedBefore(3, daysAgo(1));
        TaskFragment tab = open();
        await(() -> UserManager.getCoinCount() == 400);
        assertEquals(4, SpHelper.getInt("sp_sign_in_continue_days", 0));
        assertEquals("已领", text(tab.signTvList[2]));
        assertEquals("可翻倍", text(tab.signTvList[3]));
        assertEquals("明日签到可得 500 金币", text(tab.tomorrowCoinTv));

        // After a missed day the stored count is paid, and the streak and the dialog agree with it.
        int before = UserManager.getCoinCount();
        // With a count of 4 and the last sign-in three days back, the expected 500 coins and new
        // count of 5 mean the gap does not reset the streak.
        signedBefore(4, daysAgo(3));
        tab.refreshAll();
        await(() -> SpHelper.getString("sp_sign_in_date", "").equals(daysAgo(0)));
        await(() -> UserManager.getCoinCount() == before + 500);
        assertEquals(5, SpHelper.getInt("sp_sign_in_continue_days", 0));
        assertEquals("已连续签到 5 天", text(tab.signInDayCountTv));
        AwardCoinDarkDialog award = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        assertEquals("已签到 5 天，恭喜获得 500 金币", text(award.coinTv));

        // The day after a full week pays the eighth reward and starts a new round.
        int coins = UserManager.getCoinCount();
        // With a count of 7 signed yesterday, the expected payout is 100 and the count returns to
        // 1.
        signedBefore(7, daysAgo(1));
        tab.refreshAll();
        await(() -> SpHelper.getString("sp_sign_in_date", "").equals(daysAgo(0)));
        await(() -> UserManager.getCoinCount() == coins + 100);
        assertEquals(1, SpHelper.getInt("sp_sign_in_continue_days", 0));
    }

    @Test
    public void signInIsDoubledOnceByVideo() {
        TaskFragment tab = open();
        AwardCoinDarkDialog award = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        // Waits until the reward video for this ad id is ready, so the click below can play it.
        awaitVideo(AppConfig.instance.getRewardVideoAdId());
        award.buttonTv.performClick();
        // The stored status reaching 2 and the balance reaching 200 (the first 100 plus 100 more)
        // mark the double as done; the dialog is closed and the slot reads as claimed.
        await(() -> SpHelper.getInt("sp_sign_in_status", 0) == 2);
        await(() -> UserManager.getCoinCount() == 200);
        assertFalse(award.isShowing());
        assertEquals("已领", text(tab.signTvList[0]));
        assertEquals(View.GONE, tab.lottieViewList[0].getVisibility());

        // Clicking the now hidden slot again only shows a toast; the looper is idled so the toast
        // is posted before it is read.
        tab.lottieViewList[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今日签到已翻倍，明天再来吧~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSeventhDayOpensTheBox() {
        // Six days signed through yesterday makes today day 7; a balance of exactly 1000 means
        // that day's coins all come through the box dialog.
        signedBefore(6, daysAgo(1));
        open();
        await(() -> ShadowDialog.getLatestDialog() instanceof BoxSixDialog);
        assertEquals(1000, UserManager.getCoinCount());
        assertEquals("恭喜获得 1000 金币", text(((BoxSixDialog) ShadowDialog.getLatestDialog()).coinTv));
    }

    @Test
    public void timedRedpacketCountsDownIsClaimedWhenDueAndDoubled() {
        // Storing today as the sign-in date stops the tab from signing in, so no sign-in coins or
        // dialog mix into this test.
        SpHelper.putString("sp_sign_in_date", daysAgo(0));
        // Backdating the period start to 65 seconds short of a full period leaves 1:05 on the
        // countdown, hence the "01:0" prefix.
        SpHelper.putLong(CountDownTimerHelper.KEY_PERIOD_START, DateUtils.currentTimeMillis() - CountDownTimerHelper.PERIOD_MILLIS + 65000);
        TaskFragment tab = Robolectric.buildActivity(Host.class).setup().get().fragment;
        assertTrue(text(tab.countDownTv), text(tab.countDownTv).startsWith("01:0"));
        // Tapping the icon before the time is up opens the waiting dialog, which shows the same
        // remaining time; tapping its background closes it.
        tab.getView().findViewById(R.id.count_down_iv).performClick();
        TimedRedpacketDialog waiting = (TimedRedpacketDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(waiting.timeTv).startsWith("01:0"));
        waiting.findViewById(R.id.bg_iv).performClick();
        assertFalse(waiting.isShowing());
        waiting.dismiss(); // a second dismiss does nothing

        // Moving the start back by a full period makes the packet due; one second of looper time
        // lets the countdown notice this and claim it.
        SpHelper.putLong(CountDownTimerHelper.KEY_PERIOD_START, DateUtils.currentTimeMillis() - CountDownTimerHelper.PERIOD_MILLIS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        int coins = UserManager.getCoinCount();
        // Only the range 20 to 60 is fixed, so the doubling check below compares against twice
        // whatever amount was paid.
        assertTrue(coins >= 20 && coins <= 60);
        assertEquals(1, SpHelper.getInt("sp_award_red_packet_times", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the claim the countdown begins a new period, reading 9:5x one second later.
        assertTrue(text(tab.countDownTv).startsWith("09:5"));

        awaitVideo(AppConfig.instance.getRewardVideoAdId());
        ((AwardCoinDarkDialog) ShadowDialog.getLatestDialog()).buttonTv.performClick();
        // Doubling by video pays the same amount a second time.
        await(() -> UserManager.getCoinCount() == 2 * coins);
    }

    @Test
    public void bannersOpenTheIdiomGameTheLuckyShopAndTheScratchCards() {
        SpHelper.putString("sp_sign_in_date", daysAgo(0));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Refreshes the activity schedules and waits until they are loaded before any banner is
        // clicked.
        ActRepository.getInstance().refresh(null);
        await(() -> !ActRepository.getInstance().getSchedules().isEmpty());
        int[] banners = {R.id.idiom_banner_iv, R.id.lottery_banner_iv, R.id.scratch_banner_iv};
        String[] opens = {"acts.idioms.GuessIdiomActivity", "acts.turntable.activitys.TurntableActivity",
                "activity.ScratchCardListActivity"};
        // banners[i] is paired with opens[i]; each click must start that activity, compared by the
        // full class name of the next started intent.
        for (int i = 0; i < banners.length; i++) {
            host.findViewById(banners[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("com.ixmerix.dati.money.billionaire." + opens[i], started(host));
        }
    }
}
