/*
 * Drives PunchFragment inside a FragmentHost, using helpers from TaskTabRig such as at(), await,
 * awaitVideo and started. at() sets the clock, and each step then opens or revisits the page,
 * clicks, and idles the main looper before reading the fragment's public views. Coin totals come
 * from UserManager.getCoinCount(), and the day's floating-coin count from SpHelper under
 * "sp_has_get_float_count". open() resets the shared controller and page fields. Tests that come
 * back to the page afterwards rely on comeBack(), which pauses and resumes it so it re-reads
 * time-based state. The last test drives the full MainActivity instead.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.MainActivity;
import com.ixmerix.dati.money.billionaire.activity.PunchActivity;
import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import unnamed.ActRepository;
import unnamed.AdConfig;
import unnamed.ApiUrls;
import unnamed.PunchManager;
import unnamed.PunchStatus;
import unnamed.SpHelper;
import unnamed.UserManager;

/** The punch page (the main screen's fourth page) against the backend and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.DateUtils")
public class PunchFragmentTest extends TaskTabRig {

    /**
     * FragmentHost obtains the fragment it shows from create().
     */
    public static class Host extends FragmentHost<PunchFragment> {
        @Override
        protected PunchFragment create() {
            return new PunchFragment();
        }
    }

    ActivityController<Host> controller;
    PunchFragment page;

    /**
     * The fragment is stored in page, and click, coinsShown and the assertions all read that
     * field.
     */
    PunchFragment open() {
        controller = Robolectric.buildActivity(Host.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return page = controller.get().fragment;
    }

    /** The user leaves the page and comes back to it. */
    void comeBack() {
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click lets the page's updates and any dialog appear before the caller
     * checks them.
     */
    void click(int id) {
        page.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The award dialog shows only after the reward request completes, so this polls until the
     * latest dialog is an AwardCoinDarkDialog that is showing.
     */
    static AwardCoinDarkDialog award() {
        await(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
    }

    static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /** The amounts of the floating coins in view. */
    List<String> coinsShown() {
        List<String> shown = new ArrayList<>();
        // Walks the four coin slots in index order and keeps only the visible ones. The list
        // therefore shows both which slots are armed and their amounts.
        for (int i = 0; i < 4; i++) {
            if (page.floatCoinGroup[i].getVisibility() == View.VISIBLE) shown.add(text(page.floatCoinTv[i]));
        }
        return shown;
    }

    @Test
    public void punchingTheCurrentSlotPaysItsCoinsAndTheVideoDoublesThem() {
        // At 07:10 the page shows the 洗漱 slot with 07:00 in the time view, and one make-up is on
        // offer.
        at("2030-01-10T07:10");
        open();
        assertEquals("洗漱打卡", text(page.currPunchTv));
        assertEquals("07:00", text(page.nextPunchTimeTv));
        assertEquals("0/20", text(page.progressNumTv));
        assertEquals("1次", text(page.makeUpTimes));
        int coins = UserManager.getCoinCount();
        click(R.id.punch_bt_iv);
        AwardCoinDarkDialog dialog = award();
        assertEquals("恭喜获得 50 金币", text(dialog.coinTv));
        assertEquals(coins + 50, UserManager.getCoinCount());
        // Card 1 is the slot just punched; card 0 is the 06:30 slot, the one missed.
        assertEquals(PunchStatus.completed.getValue(), PunchManager.getPunchCards(page).get(1).status);
        // The page moves on to the next slot.
        assertEquals("1/20", text(page.progressNumTv));
        assertEquals("早餐打卡", text(page.currPunchTv));
        assertEquals("07:30", text(page.nextPunchTimeTv));
        // Once the punch video ad is ready, the double button pays another 50, which brings the
        // total to coins + 100 and closes the dialog.
        awaitVideo(AdConfig.ids.punchVideoAdId());
        dialog.buttonTv.performClick();
        await(() -> UserManager.getCoinCount() == coins + 100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSlotNotOpenYetToastsAndOpensTheCardsOnlyWhenOneIsMissed() {
        // At 06:10 the first slot has not opened, so the click only toasts: nothing starts and no
        // coins are paid.
        at("2030-01-10T06:10");
        open();
        assertEquals("早起打卡", text(page.currPunchTv));
        assertEquals("06:30", text(page.nextPunchTimeTv));
        int coins = UserManager.getCoinCount();
        click(R.id.punch_bt_iv);
        assertEquals("还未到下次打卡时间...", ShadowToast.getTextOfLatestToast());
        // started() returns the class name of the next started activity, or null when nothing was
        // started.
        assertNull(started(controller.get()));
        assertEquals(coins, UserManager.getCoinCount());

        // The clock moves without reopening the page, and the first click pays 50. The second
        // click finds nothing open and toasts again, making two toasts in all. Because 早起 was
        // missed, it also starts PunchActivity.
        at("2030-01-10T07:10"); // 早起 missed, 洗漱 open
        click(R.id.punch_bt_iv);
        award().dismiss();
        click(R.id.punch_bt_iv);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("还未到下次打卡时间...", ShadowToast.getTextOfLatestToast());
        assertEquals(PunchActivity.class.getName(), started(controller.get()));
        assertEquals(coins + 50, UserManager.getCoinCount());
    }

    @Test
    public void aMissedCardIsMadeUpFromTheCardsThePageOpens() {
        at("2030-01-10T07:10");
        open();
        assertEquals("1次", text(page.makeUpTimes));
        click(R.id.makeup_view);
        Intent cards = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PunchActivity.class.getName(), cards.getComponent().getClassName());
        PunchActivity list = Robolectric.buildActivity(PunchActivity.class, cards).setup().get();
        int coins = UserManager.getCoinCount();
        // The listener is called directly with position 0, the missed 06:30 slot, which pays 50
        // coins like an on-time punch.
        list.punchAdapter.listener.onItemClick(0); // 早起 06:30-07:00
        award().dismiss();
        assertEquals(coins + 50, UserManager.getCoinCount());
        list.finish();

        comeBack();
        // Back on the page, the one make-up has been used and the made-up card counts toward
        // progress.
        assertEquals("0次", text(page.makeUpTimes));
        assertEquals("1/20", text(page.progressNumTv));
        // Nothing left to make up: the page offers another game instead of the cards. (Its button's
        // endless animation would keep the looper busy for ever, so the looper is not run here.)
        page.getView().findViewById(R.id.makeup_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ActExitGuideDialog);
        assertNull(started(controller.get()));
    }

    @Test
    public void floatingCoinsPayAreDoubledComeBackAfterTheirIntervalUpToTheDaysCountAndResetDaily() {
        at("2030-01-10T09:00");
        open();
        // At 09:00, with nothing claimed that day, all four slots show 10, 15, 20 and 25.
        assertEquals(Arrays.asList("10", "15", "20", "25"), coinsShown());
        int coins = UserManager.getCoinCount();
        click(R.id.first_coin_group);
        AwardCoinDarkDialog dialog = award();
        assertEquals("恭喜获得 10 金币", text(dialog.coinTv));
        assertEquals(coins + 10, UserManager.getCoinCount());
        assertEquals(Arrays.asList("15", "20", "25"), coinsShown());
        awaitVideo(AdConfig.ids.punchVideoAdId());
        dialog.buttonTv.performClick();
        // 10 coins for the claim plus another 10 from the video gives coins + 20.
        await(() -> UserManager.getCoinCount() == coins + 20);

        // The claim was at 09:00. The slot is still empty at 09:09 and back at 09:11, so its
        // interval falls between 9 and 11 minutes.
        at("2030-01-10T09:09");
        comeBack();
        assertEquals(Arrays.asList("15", "20", "25"), coinsShown());
        at("2030-01-10T09:11");
        comeBack();
        assertEquals(Arrays.asList("15", "20", "25", "10"), coinsShown());

        // Ten coins a day: one claimed, four, four more after the interval, then the last one.
        int[] groups = {R.id.first_coin_group, R.id.second_coin_group, R.id.third_coin_group, R.id.forth_coin_group};
        String[][] rearmed = {{"15", "20", "25", "10"}, {"15"}, {}};
        for (int round = 0; round < 3; round++) {
            for (int i = 0; i < 4 && SpHelper.getInt("sp_has_get_float_count", 0) < 10; i++) {
                int claimed = SpHelper.getInt("sp_has_get_float_count", 0);
                click(groups[i]);
                await(() -> SpHelper.getInt("sp_has_get_float_count", 0) == claimed + 1);
                award().dismiss();
            }
            assertEquals(Arrays.asList(), coinsShown());
            at("2030-01-10T09:" + (22 + 11 * round));
            comeBack();
            assertEquals(Arrays.asList(rearmed[round]), coinsShown());
        }
        // The video-doubled first claim gives 20. Rounds 0 and 1 add 15 + 20 + 25 + 10 = 70 each,
        // and round 2 adds 15, for coins + 175.
        assertEquals(coins + 20 + 2 * (15 + 20 + 25 + 10) + 15, UserManager.getCoinCount());

        // The next day the page counts from the first coin again.
        controller.pause().stop().destroy();
        at("2030-01-11T08:00");
        open();
        assertEquals(Arrays.asList("10", "15", "20", "25"), coinsShown());
        assertEquals(0, SpHelper.getInt("sp_has_get_float_count", -1));
    }

    @Test
    public void coinsLeftWaitingNeverLetTheDayPayMoreThanItsCount() {
        at("2030-01-10T09:00");
        open();
        // Only the first two coins of each round are taken; the other two wait.
        for (int round = 0; round < 5; round++) {
            if (round == 4) {
                // Two of the day's ten are left, so two coins are shown.
                assertEquals(Arrays.asList("10", "15"), coinsShown());
            }
            for (int id : new int[]{R.id.first_coin_group, R.id.second_coin_group}) {
                int claimed = SpHelper.getInt("sp_has_get_float_count", 0);
                click(id);
                await(() -> SpHelper.getInt("sp_has_get_float_count", 0) == claimed + 1);
                award().dismiss();
            }
            at("2030-01-10T09:" + (11 + 11 * round));
            comeBack();
        }
        assertEquals(Arrays.asList(), coinsShown());

        // A count already past the day's total (a larger total before) shows none either.
        SpHelper.putInt("sp_has_get_float_count", 12);
        at("2030-01-10T10:06");
        comeBack();
        assertEquals(Arrays.asList(), coinsShown());
    }

    @Test
    public void bannersOpenTheIdiomGameTheLuckyShopAndTheScratchCards() {
        open();
        // The schedules are refreshed and awaited so the banners have somewhere to go. Both the
        // scratch card banner and the red-pack view open ScratchCardListActivity.
        ActRepository.getInstance().refresh(null);
        await(() -> !ActRepository.getInstance().getSchedules().isEmpty());
        int[] banners = {R.id.iv_idioms, R.id.lucky_shop_iv, R.id.scratch_card_iv, R.id.main_fragment_redpack_lv};
        String[] opens = {"acts.idioms.GuessIdiomActivity", "acts.turntable.activitys.TurntableActivity",
                "activity.ScratchCardListActivity", "activity.ScratchCardListActivity"};
        for (int i = 0; i < banners.length; i++) {
            click(banners[i]);
            assertEquals("com.ixmerix.dati.money.billionaire." + opens[i], started(controller.get()));
        }
    }

    /**
     * The main screen's fourth page, past 我的. A first log-in that fails leaves the page without
     * floating coins; back in the app, the log-in that succeeds brings them (RewardCallback).
     */
    @Test
    public void theMainScreensLastPageGetsItsCoinsWhenTheUserLogsIn() throws Exception {
        // Starting a server and then stopping it gives an address with nothing listening. With the
        // account cleared, the first log-in has to go there and fail.
        BackendServer down = new BackendServer().start();
        down.stop();
        ApiUrls.setBaseUrl(down.baseUrl());
        UserManager.setAccount(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity sets needRefresh after the failed log-in. Once it is set, the punch page
        // has been built with no coins.
        await(() -> main.get().needRefresh);
        PunchFragment punch = MainActivity.getPunchFragment(main.get());
        assertEquals(3, main.get().fragments.indexOf(punch));
        page = punch;
        assertEquals(Arrays.asList(), coinsShown());

        // With the working server back, stop and restart run the main screen's restart path. The
        // log-in now succeeds, the coins appear, and needRefresh is cleared.
        ApiUrls.setBaseUrl(server.baseUrl());
        main.pause().stop().restart();
        await(() -> UserManager.getAccount() != null);
        assertEquals(Arrays.asList("10", "15", "20", "25"), coinsShown());
        assertFalse(main.get().needRefresh);

        main.resume();
        // Moving the pager to index 3 makes the punch page the visible one. Its progress then
        // reads 0/20, as nothing has been punched.
        main.get().mainViewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(punch.getUserVisibleHint());
        assertEquals("0/20", text(punch.progressNumTv));
    }
}
