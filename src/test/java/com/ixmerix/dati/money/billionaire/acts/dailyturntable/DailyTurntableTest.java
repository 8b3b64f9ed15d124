/*
 * Drives the daily coin wheel screen and its box dialog end to end under Robolectric, against the
 * backend rig and its ads. Helpers write the day's counters into SpHelper, seed the shared random
 * source so that a spin's outcome repeats, and tap views. A tap is always followed by idling the
 * main looper, because bound views ignore further taps until their posted work has run. A spin is
 * a GO tap, a wait for the spinning flag, then advancing the paused clock past the wheel's spin
 * time. The tests cover coin spins, ad spins, the tenth-spin box dialog, the daily limit and its
 * reset, and the video that is due every few spins.
 */
package com.ixmerix.dati.money.billionaire.acts.dailyturntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixmerix.dati.money.billionaire.BackendRig;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.MainActivity;
import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.FullFLAdDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdHelper;
import unnamed.AdSlots;
import unnamed.RandomUtil;
import unnamed.SpHelper;
import unnamed.UserManager;

/** The daily wheel 天天转金币 and its box dialog against the backend and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DailyTurntableTest extends BackendRig {
    /**
     * One day in milliseconds, used to push the stored refresh time past the 24-hour reset.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void startStandIns() {
        startAds();
        // Box mode is a static flag; the tenth-spin test checks that showing the box dialog clears
        // it, so each test starts it again as true.
        DailyTurntableActivity.isBoxCoin = true;
    }

    @After
    public void stopStandIns() {
        // Runs what the last click posted: the bound views' debouncer takes clicks again after it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void await(BooleanSupplier done) {
        // Every wait in this class uses the rig's await with 20 as its second argument.
        await(done, 20);
    }

    /** The spin's draws (coins or not, then box or ad) come from this seed. */
    static void seed(long seed) throws Exception {
        // RANDOM is a private static field, so it is reached by reflection; reseeding it makes
        // both draws of a spin repeat from run to run.
        Field random = RandomUtil.class.getDeclaredField("RANDOM");
        random.setAccessible(true);
        ((Random) random.get(null)).setSeed(seed);
    }

    /** Today's counters: spins used, and the used count at the last video. */
    static void today(int used, int usedAtLastVideo) {
        // Stamping the date as now keeps the screen from treating the counters as a past day and
        // resetting them.
        SpHelper.putString("sp_lottery_turntable_date", "" + System.currentTimeMillis());
        SpHelper.putInt("sp_lottery_turntable_used_times", used);
        SpHelper.putInt("sp_lottery_turntable_preshowrv_times", usedAtLastVideo);
        // A video is due once the used count minus the used count at the last video reaches this
        // value; for example, today(5, 0) gives 5 - 0 = 5, so the next GO plays a video first.
        SpHelper.putInt("sp_lottery_turntable_needshowrv_times", 5);
    }

    static DailyTurntableActivity open() {
        return Robolectric.buildActivity(DailyTurntableActivity.class).setup().get();
    }

    static String left(DailyTurntableActivity activity) {
        return activity.leftTimesTv.getText().toString();
    }

    /** A tap on a bound view; their debouncer takes the next tap once the looper has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps GO and lets the wheel turn to its stop. */
    static void spin(DailyTurntableActivity activity) {
        tap(activity.findViewById(R.id.go_iv));
        await(() -> activity.spinning);
        // The extra 100 ms lets the stop's own posted steps run after the spin animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DailyTurntableWheelSurfView.SPIN_MILLIS + 100));
    }

    static <D extends Dialog> D awaitDialog(Class<D> type) {
        // The dialog may appear after asynchronous backend or ad work, so the check polls until
        // one of the type is showing.
        await(() -> showing(type) != null);
        return showing(type);
    }

    @Test
    public void theExitGuideOpensTheWheelAndLeavingItGoesBackToTheMainScreen() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The null callback is accepted here; this guide is only used for its button.
        ActExitGuideDialog guide = new ActExitGuideDialog(page, 2, null);
        guide.show();
        guide.ivBtn.clearAnimation();
        shadowOf(Looper.getMainLooper()).idle();
        tap(guide.findViewById(R.id.iv_btn));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(DailyTurntableActivity.class.getName(), intent.getComponent().getClassName());

        DailyTurntableActivity activity = Robolectric.buildActivity(DailyTurntableActivity.class, intent).setup().get();
        // On a fresh day the wheel starts with 10 spins, shown as "剩余次数:10".
        assertEquals("剩余次数:10", left(activity));
        assertTrue(activity.tvRefreshTime.getText().toString().matches("明日 \\d\\d:\\d\\d 另赠10 次"));
        assertFalse(DailyTurntableActivity.allTimesUsed);

        // Back offers another activity; "no thanks" leaves for the main screen.
        // (No idle() here: the offer's button pulses for ever.)
        activity.findViewById(R.id.back_iv).performClick();
        // No idle() before this wait; the wait still finds the dialog once the back click has
        // shown it.
        ActExitGuideDialog offer = awaitDialog(ActExitGuideDialog.class);
        offer.ivBtn.clearAnimation();
        shadowOf(Looper.getMainLooper()).idle();
        tap(offer.findViewById(R.id.tv_no_3ks));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TOP makes the main screen come back to the front instead of stacking a new copy on
        // top.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aCoinSpinPaysTheCoinsAndOffersADouble() throws Exception {
        DailyTurntableActivity activity = open();
        int before = UserManager.getCoinCount();
        // Seed 1 makes the spin land on coins, which this test needs.
        seed(1);
        spin(activity);
        AwardCoinDarkDialog award = awaitDialog(AwardCoinDarkDialog.class);
        int coins = activity.pendingCoins;
        assertEquals("恭喜获得+" + coins + "金币", award.coinTv.getText().toString());
        // The coins are paid as soon as the wheel stops, before any double.
        assertEquals(before + coins, UserManager.getCoinCount());
        assertEquals("剩余次数:9", left(activity));
        // The wheel stays marked as spinning while the award dialog is open, so GO is still
        // blocked.
        assertTrue(activity.spinning);

        await(() -> AdHelper.isAdReady(AdSlots.getRewardSlotId()));
        award.buttonTv.performClick();
        // The double pays the same amount again, for 2 × coins in all, and only then does the
        // wheel take spins again.
        await(() -> UserManager.getCoinCount() == before + 2 * coins);
        assertFalse(award.isShowing());
        assertFalse(activity.spinning);
    }

    @Test
    public void anAdSpinShowsTheAdFullScreenThenTheWheelTurnsAgain() throws Exception {
        DailyTurntableActivity activity = open();
        // Seed 4986 makes the spin land on an ad, type 1 here, which shows the full-screen ad
        // instead of coins.
        seed(4986);
        spin(activity);
        assertEquals(1, activity.type);
        FullFLAdDialog ad = awaitDialog(FullFLAdDialog.class);
        assertEquals("剩余次数:9", left(activity));
        // The close button only acts after the ad's countdown, so the paused clock is advanced by
        // exactly that length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ad.countDownMillis));
        tap(ad.fullAdCountDownBtn);
        assertFalse(ad.isShowing());
        assertFalse(activity.spinning);

        tap(activity.findViewById(R.id.go_iv));
        await(() -> activity.spinning);
    }

    @Test
    public void theTenthSpinBringsTheBoxesWhichOpenUntilTheChancesRunOut() {
        // Nine spins used and none since the last video: the next spin is the tenth and no video
        // is due (9 - 9 = 0).
        today(9, 9);
        DailyTurntableActivity activity = open();
        int before = UserManager.getCoinCount();
        spin(activity);
        DailyTurntableBoxCoinDialog box = awaitDialog(DailyTurntableBoxCoinDialog.class);
        assertEquals("剩余次数:0", left(activity));
        assertTrue(SpHelper.getBoolean("sp_show_box_dialog", false));
        assertFalse(DailyTurntableActivity.isBoxCoin);
        // The box dialog starts with 5 chances.
        assertEquals("开宝箱机会5次", box.boxLeftTv.getText().toString());

        // The first box ever gives coins.
        tap(box.findViewById(R.id.box_1_iv));
        // Opening a box lowers remainingBoxes from 5 to 4 and hides that box.
        await(() -> box.remainingBoxes == 4);
        assertEquals(View.INVISIBLE, box.findViewById(R.id.box_1_iv).getVisibility());
        AwardCoinDarkDialog award = awaitDialog(AwardCoinDarkDialog.class);
        assertEquals("恭喜获得+100金币", award.coinTv.getText().toString());
        assertEquals(before + 100, UserManager.getCoinCount());
        // Its double pays them once more.
        await(() -> AdHelper.isAdReady(AdSlots.getRewardSlotId()));
        tap(award.buttonTv);
        await(() -> UserManager.getCoinCount() == before + 200);
        // The text after the double differs from the text of the first award.
        assertEquals("恭喜获取 100 金币", awaitDialog(AwardCoinDarkDialog.class).coinTv.getText().toString());

        int[] boxes = {R.id.box_2_iv, R.id.box_3_iv, R.id.box_4_iv, R.id.box_5_iv};
        // Each remaining box lowers the count by one; after the fifth box the dialog closes and
        // the wheel is free again.
        for (int i = 0; i < boxes.length; i++) {
            int left = box.remainingBoxes;
            tap(box.findViewById(boxes[i]));
            await(() -> box.remainingBoxes == left - 1);
        }
        assertFalse(box.isShowing());
        assertFalse(activity.spinning);
    }

    @Test
    public void spinsRunOutThenComeBackOnANewDay() {
        // Ten of ten spins used, so the screen opens with allTimesUsed set and GO only shows a
        // toast.
        today(10, 10);
        DailyTurntableActivity activity = open();
        assertEquals("剩余次数:0", left(activity));
        assertTrue(DailyTurntableActivity.allTimesUsed);
        tap(activity.findViewById(R.id.go_iv));
        assertTrue(ShadowToast.getTextOfLatestToast().matches("次数已用完，请明日 \\d\\d:\\d\\d再来吧"));
        assertFalse(activity.spinning);

        // 24 hours after the last refresh the counters start again.
        SpHelper.putString("sp_lottery_turntable_date", "" + (System.currentTimeMillis() - DAY - 1000));
        SpHelper.putBoolean("sp_show_box_dialog", true);
        DailyTurntableActivity next = open();
        assertEquals("剩余次数:10", left(next));
        assertFalse(DailyTurntableActivity.allTimesUsed);
        // The reset also clears the box-dialog flag and the used count at the last video.
        assertFalse(SpHelper.getBoolean("sp_show_box_dialog", true));
        assertEquals(0, SpHelper.getInt("sp_lottery_turntable_preshowrv_times", -1));
        int need = SpHelper.getInt("sp_lottery_turntable_needshowrv_times", 0);
        // The gap until the next video is drawn again at each reset and is 4 or 5.
        assertTrue(need == 4 || need == 5);
    }

    @Test
    public void aVideoComesFirstOnceFiveSpinsPassedSinceTheLastOne() throws Exception {
        today(5, 0);
        DailyTurntableActivity activity = open();
        // The video can only play once the reward ad has loaded.
        await(() -> AdHelper.isAdReady(AdSlots.getRewardSlotId()));
        tap(activity.findViewById(R.id.go_iv));
        // The video was shown (the count of its time is kept), and the spin started when it closed.
        assertEquals(5, SpHelper.getInt("sp_lottery_turntable_preshowrv_times", 0));
        int need = SpHelper.getInt("sp_lottery_turntable_needshowrv_times", 0);
        assertTrue(need == 4 || need == 5);
        assertTrue(activity.spinning);

        // Four spins after that video, no video yet: the tap spins at once.
        today(8, 5);
        DailyTurntableActivity later = open();
        seed(1);
        tap(later.findViewById(R.id.go_iv));
        assertTrue(later.spinning);
        // The stored count from the last video is unchanged, which shows that no video played.
        assertEquals(5, SpHelper.getInt("sp_lottery_turntable_preshowrv_times", 0));
    }
}
