/*
 * Drives the nine-cell lottery shop screen under Robolectric against the backend rig and its ads,
 * mostly as the home banners open it. Events are loaded from the server through ActRepository
 * before the screen opens, and the server decides which prize a draw lands on. Draws are counted
 * per event and per lottery day in SpHelper under LotteryKeys, so tests set that count directly to
 * reach the fourth, fifth, seventh and twelfth draw. The gates are: the server count, an event
 * task, a video, a cooling time since the last draw, and a daily cap. Other tests cover the prize
 * record, rules and exchange pages, the not-started event, leaving through the exit guide, and how
 * the nearest event is chosen.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.BackendRig;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.CommonWebActivity;
import com.ixmerix.dati.money.billionaire.activity.MainActivity;
import com.ixmerix.dati.money.billionaire.activity.ScratchCardListActivity;
import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActsActivity;
import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;
import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntablePrizeRecordDialog;
import com.ixmerix.dati.money.billionaire.fragment.TaskFragmentTest;
import com.tornerel.ads.core.api.TorneRelAdLoader;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActRepository;
import unnamed.ActSchedule;
import unnamed.AdHelper;
import unnamed.AdSlots;
import unnamed.AwardChipDialogCallback;
import unnamed.DataCallback;
import unnamed.DateUtils;
import unnamed.LotteryKeys;
import unnamed.ServerKvStore;
import unnamed.SpHelper;
import unnamed.TurntableHelper;

/** The lucky shop's screen (the nine-cell lottery) as the banners open it, against the backend and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class TurntableActivityTest extends BackendRig {
    /**
     * The event id that every draw count, prize record and intent here is checked against.
     */
    static final String ACT = "lucky_1";
    /**
     * One day in milliseconds, used to place event schedules relative to now.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    @Override
    protected int coins() {
        // Overrides the rig's coins() with 500 for this class.
        return 500;
    }

    @Before
    public void startStandIns() {
        startAds();
        // The shared static flags start as "not used up", so the exit guide has something to offer
        // unless a test sets them.
        DailyTurntableActivity.allTimesUsed = false;
        ScratchCardListActivity.scratchLimitReached = false;
    }

    @After
    public void stopStandIns() {
        // Runs work still posted by the last click, so bound views take clicks again in the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
        DailyTurntableActivity.allTimesUsed = false;
        ScratchCardListActivity.scratchLimitReached = false;
    }

    /** Loads the events from the server as it stands now. */
    void loadActs() {
        boolean[] done = new boolean[1];
        // The refresh is asynchronous; success sets the flag this method waits on, and any error
        // fails the test at once.
        ActRepository.getInstance().refresh(new DataCallback<com.google.gson.JsonObject>() {
            @Override public void onSuccess(com.google.gson.JsonObject data) { done[0] = true; }
            @Override public void onError(int code, String msg) { fail(msg); }
        });
        await(() -> done[0]);
    }

    protected static void await(BooleanSupplier done) {
        await(done, 20);
        // After the condition holds, the looper is also run, so work posted by that step is done
        // before the test goes on.
        idle();
    }

    static Intent next(Activity from) {
        // Robolectric removes the intent it returns, so a bare next(page) call clears an earlier
        // start, such as the event's web page opened on entry, before the start being checked.
        return shadowOf(from).getNextStartedActivity();
    }

    static String nextClass(Activity from) {
        Intent intent = next(from);
        // Returns null when no screen was started, which lets tests assert that nothing was
        // opened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The shop as TaskFragment's / PunchFragment's lucky-shop banner opens it. */
    TurntableActivity openFromBanner() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        TurntableActivity.launchNearestAct(main, "首页成语banner", MainActivity.class.getCanonicalName());
        // Builds the shop from the intent the banner launcher started, so it carries the same
        // extras as a real launch.
        return Robolectric.buildActivity(TurntableActivity.class, next(main)).setup().get();
    }

    static void awaitVideo(Activity page) {
        // Starts the reward ad loading, then waits until it is ready; a video gate can only pay
        // once it is.
        AdHelper.loadAd(page, AdSlots.getRewardSlotId());
        await(() -> AdHelper.isAdReady(AdSlots.getRewardSlotId()));
    }

    static void tapGo(TurntableActivity page) {
        // -1 clears the double-tap throttle, so this tap is always taken.
        TurntableActivity.lastClickTime = -1;
        page.findViewById(R.id.nine_wheel_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static AlertDialog alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog counts; otherwise the result is null, even if another dialog
        // type is the latest.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    static String message(AlertDialog d) {
        return shadowOf(d).getMessage().toString();
    }

    static int drawsToday() {
        return TurntableHelper.getDrawTimesToday(ACT);
    }

    static void setDrawsToday(int times) {
        // The key combines the current lottery day index with the event id, so writing it sets the
        // count that today's gates read.
        SpHelper.putInt(LotteryKeys.drawTimesKey(TurntableHelper.getCurLotteryDayIndex(ACT), ACT), times);
    }

    /** Waits out a draw: the wheel runs, stops, and the award dialog shows. */
    static AlertDialog awaitAward(TurntableActivity page) {
        // Waits for the wheel to start and then to stop, so the award dialog read next belongs to
        // this draw.
        await(() -> page.luckyPanelView.isRotating());
        await(() -> !page.luckyPanelView.isRotating());
        AlertDialog award = alert();
        assertEquals("恭喜您", shadowOf(award).getTitle().toString());
        return award;
    }

    @Test
    public void theBannerOpensTheRunningEventAndTheWheelStopsOnTheServersPrize() {
        // The server is set to answer the next draw with prize p3.
        server.drawPrize = "p3";
        loadActs();
        // A sign-in date of today is stored before the task tab is built.
        SpHelper.putString("sp_sign_in_date", DateUtils.format(DateUtils.DAY_FORMAT));
        TaskFragmentTest.Host tab = Robolectric.buildActivity(TaskFragmentTest.Host.class).setup().get();
        click(tab, R.id.lottery_banner_iv);
        Intent intent = next(tab);
        assertEquals(ACT, intent.getStringExtra("ACT_ID"));
        TurntableActivity page = Robolectric.buildActivity(TurntableActivity.class, intent).setup().get();
        // A running event: its times, the draws left, the lucky users, and the event's page on top.
        assertTrue(text(page, R.id.start_time_tv).startsWith("抽奖时间："));
        assertEquals("12", text(page, R.id.summer_lottery_chance));
        assertEquals(View.VISIBLE, page.luckyUserRecyclerView.getVisibility());
        // On entry the running event also opens its web page on top.
        assertEquals(CommonWebActivity.class.getName(), nextClass(page));

        // Two quick taps make one draw; the wheel stops on the cell of the server's prize.
        tapGo(page);
        // No throttle reset before this second click, so it falls inside the window and is
        // dropped; one draw is counted.
        page.findViewById(R.id.nine_wheel_go).performClick();
        AlertDialog award = awaitAward(page);
        assertEquals("抽中了奖品3", message(award));
        ViewGroup panel = page.luckyPanelView;
        // The stop is marked by the cell showing the won prize: child 5 turns yellow (0xFFFFFF00)
        // and holds 奖品3.
        assertEquals(0xFFFFFF00, ((ColorDrawable) panel.getChildAt(5).getBackground()).getColor());
        assertEquals("奖品3", ((TextView) panel.getChildAt(5)).getText().toString());
        assertEquals(1, drawsToday());
        // The chances shown fall from 12 to 11, and p3's win count for the event becomes 1.
        assertEquals("11", text(page, R.id.summer_lottery_chance));
        assertEquals(1, TurntableHelper.getLotteryTimes("p3", ACT));
        // Taking the prize plays the video (the stand-in plays it at once); the dialog closes with it.
        awaitVideo(page);
        award.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !award.isShowing());
        // The reward video listener is left as an AwardChipDialogCallback, which shows that taking
        // the prize went through the video.
        assertTrue(TorneRelAdLoader.sRewardedVideoAds.get(AdSlots.getRewardSlotId()).mLoader.mAdListener
                instanceof AwardChipDialogCallback);
    }

    @Test
    public void aPageOpenedBeforeTheEventsLoadedStillStopsTheWheelOnThePrize() throws Exception {
        // Clearing the private singleton by reflection makes the screen open with no events
        // loaded, as on a cold start.
        Field repo = ActRepository.class.getDeclaredField("instance");
        repo.setAccessible(true);
        repo.set(null, null);
        TurntableActivity page = Robolectric.buildActivity(TurntableActivity.class,
                new Intent().putExtra("ACT_ID", ACT)).setup().get();
        assertEquals("对不起,获取远程配置失败,您可以退出重试~", ShadowToast.getTextOfLatestToast());
        // The repository loads again in the background; once p0 is known, a draw can still find
        // its cell.
        await(() -> ActRepository.getInstance().getExchangeItem("p0", ACT) != null);
        tapGo(page);
        assertEquals("抽中了奖品0", message(awaitAward(page)));
        // The wheel stops on cell 0, whose text is prize p0.
        assertEquals("奖品0", ((TextView) page.luckyPanelView.getChildAt(0)).getText().toString());
        assertEquals(1, drawsToday());
    }

    @Test
    public void chancesVideosCoolingAndTheDailyCapGateTheDraws() {
        loadActs();
        TurntableActivity page = openFromBanner();
        // No count here today: the server's count is taken; 12 there, so the draw is refused.
        int[] stored = new int[1];
        // Only the server holds a count for today; 12 is stored there, and the screen takes it
        // because it has no local count.
        ServerKvStore.getInstance().updateCount(page, LotteryKeys.drawTimesKey(TurntableHelper.getCurLotteryDayIndex(ACT), ACT), 12, 0, new DataCallback<Object>() {
            @Override public void onSuccess(Object data) { stored[0] = 1; }
            @Override public void onError(int code, String msg) { fail(msg); }
        });
        await(() -> stored[0] == 1);
        tapGo(page);
        await(() -> "很抱歉,您今天已无抽奖次数".equals(ShadowToast.getTextOfLatestToast()));
        // The server count of 12 leaves no draws, so the screen shows 0 chances and the wheel
        // never turns.
        assertEquals("0", text(page, R.id.summer_lottery_chance));
        assertFalse(page.luckyPanelView.isRotating());

        // The 4th draw needs a chance: the event's task earns one, kept for the next tap.
        setDrawsToday(3);
        tapGo(page);
        AlertDialog ask = alert();
        assertEquals("完成一个活动任务即可获得一次抽奖机会", message(ask));
        // Clears the earlier start so the next check sees only the task page.
        next(page);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the event's task page; no draw starts yet.
        assertEquals(CommonWebActivity.class.getName(), nextClass(page));
        assertFalse(page.luckyPanelView.isRotating());
        // The chance earned is used by this next tap, which draws at once.
        tapGo(page);
        awaitAward(page).dismiss();
        assertEquals(4, drawsToday());
        // Four draws used out of 12 leaves 8.
        assertEquals("8", text(page, R.id.summer_lottery_chance));

        // The 5th draw needs a video; the draw starts when the video pays.
        awaitVideo(page);
        tapGo(page);
        ask = alert();
        assertEquals("观看一段视频即可抽奖", message(ask));
        // With the video ready, accepting plays it, and its reward starts the draw.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitAward(page).dismiss();
        assertEquals(5, drawsToday());

        // The 7th draw waits for the cooling time since the last draw, then asks for a video.
        setDrawsToday(6);
        // The last draw was 200000 ms ago; the message asks for 7 more minutes.
        SpHelper.putLong("prePlayNineWheelTime", DateUtils.currentTimeMillis() - 200000);
        tapGo(page);
        assertEquals("请7分钟后再来抽奖", message(alert()));
        alert().dismiss();
        // At 600001 ms since the last draw the cooling has passed, and the seventh draw asks for a
        // video instead.
        SpHelper.putLong("prePlayNineWheelTime", DateUtils.currentTimeMillis() - 600001);
        tapGo(page);
        assertEquals("观看一段视频即可抽奖", message(alert()));
        alert().dismiss();

        // After 12 draws a tap only says so.
        setDrawsToday(12);
        tapGo(page);
        assertEquals("今日抽奖次数已达上限,您不能再抽奖了", ShadowToast.getTextOfLatestToast());
        assertNull(alert());
        assertFalse(page.luckyPanelView.isRotating());
    }

    @Test
    public void myPrizesTheRulesAndTheExchangePages() {
        loadActs();
        TurntableActivity page = openFromBanner();
        click(page, R.id.summer_reward);
        TurntablePrizeRecordDialog records = (TurntablePrizeRecordDialog) ShadowDialog.getLatestDialog();
        // With no prizes recorded, the list holds a single row saying so.
        assertEquals("您还没有抽中奖品", ((TextView) records.list.getChildAt(0)).getText().toString());
        click(records.getWindow().getDecorView(), R.id.lucky_record_close);
        assertFalse(records.isShowing());
        TurntableHelper.recordLotteryDraw("p0", ACT);
        // Two draws of the same prize are grouped into one row with its count, "奖品0 x2".
        TurntableHelper.recordLotteryDraw("p0", ACT);
        click(page, R.id.summer_reward);
        records = (TurntablePrizeRecordDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, records.list.getChildCount());
        assertEquals("奖品0 x2", ((TextView) records.list.getChildAt(0)).getText().toString());
        records.dismiss();

        click(page, R.id.summer_rule);
        assertEquals(page.getString(R.string.lucky_rule_title), shadowOf(alert()).getTitle().toString());
        alert().dismiss();

        // The exchange entry opens the event's exchange page; a prize's button opens it for that prize.
        next(page);
        click(page, R.id.cl_act_exchange);
        Intent exchange = next(page);
        assertEquals(TurntableExchangeActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals(ACT, exchange.getStringExtra("ACT_ID"));
        // Measuring and laying out the list at 480 × 800 makes the RecyclerView create its rows,
        // so getChildAt can reach them.
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 480, 800);
        // The second row shows its own count in child 1 and opens the exchange for item i1 from
        // the button at child 2.
        ViewGroup second = (ViewGroup) page.recyclerView.getChildAt(1);
        assertEquals("已获得 0", ((TextView) second.getChildAt(1)).getText().toString());
        second.getChildAt(2).performClick();
        exchange = next(page);
        assertEquals("i1", exchange.getStringExtra("ITEM_ID"));
        assertEquals(ACT, exchange.getStringExtra("ACT_ID"));
    }

    static void click(View root, int id) {
        // Dialogs are searched through their window's decor view with this overload.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEventNotStartedShowsItsTimeAndClosesThePage() {
        // The event is set to start one day later, so the screen shows it as not started.
        server.actStartDay = 1;
        loadActs();
        DailyTurntableActivity.allTimesUsed = true;
        // Both flags are set so the exit guide has nothing to offer when the page closes.
        ScratchCardListActivity.scratchLimitReached = true;
        TurntableActivity page = openFromBanner();
        AlertDialog notStarted = alert();
        assertEquals("活动未开启", shadowOf(notStarted).getTitle().toString());
        // The dialog's message repeats the start time shown on the page, and no lucky users or
        // event page are shown.
        assertEquals(text(page, R.id.start_time_tv), message(notStarted));
        assertEquals(View.INVISIBLE, page.luckyUserRecyclerView.getVisibility());
        assertNull(next(page));
        notStarted.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavingGoesBackToMainWithTheExitGuideWhenItApplies() {
        loadActs();
        // From the home banner: the guide offers another game; "no thanks" goes back to main.
        TurntableActivity page = openFromBanner();
        next(page);
        ActExitGuideDialog guide = back(page);
        // The guide opens instead of closing the page.
        assertFalse(page.isFinishing());
        // "no thanks" closes the guide and starts Main with CLEAR_TOP.
        click(guide.getWindow().getDecorView(), R.id.tv_no_3ks);
        assertFalse(guide.isShowing());
        Intent main = next(page);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Nothing else to offer: back just closes the page.
        DailyTurntableActivity.allTimesUsed = true;
        ScratchCardListActivity.scratchLimitReached = true;
        page = openFromBanner();
        next(page);
        click(page, R.id.summer_back);
        assertTrue(page.isFinishing());
        assertNull(next(page));

        // Opened by the exit guide of another game (type 1), back leads to main.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with 1, the guide's title is 集碎片 and its button opens this shop.
        ActExitGuideDialog other = new ActExitGuideDialog(game, 1, null);
        other.show();
        other.ivBtn.clearAnimation();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("集碎片", other.tvTitle.getText().toString());
        click(other.getWindow().getDecorView(), R.id.iv_btn);
        page = Robolectric.buildActivity(TurntableActivity.class, next(game)).setup().get();
        next(page);
        // A page opened from another game's guide returns to Main on back.
        click(page, R.id.summer_back);
        assertEquals(MainActivity.class.getName(), nextClass(page));

        // Opened from the events list, even "no thanks" only closes the page.
        DailyTurntableActivity.allTimesUsed = false;
        TurntableActsActivity list = Robolectric.buildActivity(TurntableActsActivity.class).setup().get();
        // The first row under the list screen's content view is tapped to open an event.
        ViewGroup rows = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(0).performClick();
        page = Robolectric.buildActivity(TurntableActivity.class, next(list)).setup().get();
        next(page);
        guide = back(page);
        click(guide.getWindow().getDecorView(), R.id.tv_no_3ks);
        // Opened from the list, "no thanks" finishes the page and starts nothing.
        assertTrue(page.isFinishing());
        assertNull(next(page));
    }

    /** Back on the shop; the exit guide's button pulses for ever, which would keep the paused looper busy. */
    static ActExitGuideDialog back(TurntableActivity page) {
        page.findViewById(R.id.summer_back).performClick();
        // Takes the latest dialog, which the back click has just shown.
        ActExitGuideDialog guide = (ActExitGuideDialog) ShadowDialog.getLatestDialog();
        guide.ivBtn.clearAnimation();
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    static ActSchedule schedule(String id, long startFromNow, long endFromNow) {
        ActSchedule s = new ActSchedule();
        s.actId = id;
        // Start and end are offsets from now, formatted with the schedule's own date format.
        s.startTime = ActSchedule.DATE_FORMAT.format(new Date(System.currentTimeMillis() + startFromNow));
        s.endTime = ActSchedule.DATE_FORMAT.format(new Date(System.currentTimeMillis() + endFromNow));
        return s;
    }

    @Test
    public void theNearestEventIsOpenedFutureBeforePastAndNoneSaysSo() {
        loadActs();
        List<ActSchedule> schedules = ActRepository.getInstance().getSchedules();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // The loaded list is cleared in place, so the repository now holds only the four events
        // added below.
        schedules.clear();
        // An event on its last day counts as past; of the coming ones the nearest wins.
        long endsToday = java.time.LocalDate.now().atTime(23, 59, 59).atZone(java.time.ZoneId.systemDefault())
                .toInstant().toEpochMilli() - System.currentTimeMillis();
        schedules.add(schedule("past_far", -10 * DAY, -8 * DAY));
        schedules.add(schedule("last_day", -2 * DAY, endsToday));
        schedules.add(schedule("future_far", 5 * DAY, 9 * DAY));
        schedules.add(schedule("future_near", 2 * DAY, 9 * DAY));
        // Expected order: future events first, the nearest start first; then the past ones, the
        // most recent first. An event in its last day counts as past.
        String[] expected = {"future_near", "future_far", "last_day", "past_far"};
        for (String id : expected) {
            TurntableActivity.launchNearestAct(main, "首页成语banner", MainActivity.class.getCanonicalName());
            Intent intent = next(main);
            assertEquals(id, intent.getStringExtra("ACT_ID"));
            assertEquals(MainActivity.class.getCanonicalName(), intent.getStringExtra("LAUNCH_FROM_NAME"));
            // Removing each opened event lets the next launch pick the next one in order.
            schedules.removeIf(s -> s.actId.equals(id));
        }
        TurntableActivity.launchNearestAct(main, "首页成语banner", MainActivity.class.getCanonicalName());
        shadowOf(Looper.getMainLooper()).idle();
        // With no events left, the launcher only shows a toast and starts nothing.
        assertNull(next(main));
        assertEquals("主上, 活动正在火速赶来的路上~", ShadowToast.getTextOfLatestToast());
    }
}
