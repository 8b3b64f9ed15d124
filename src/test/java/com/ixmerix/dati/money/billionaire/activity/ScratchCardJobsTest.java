package com.ixmerix.dati.money.billionaire.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixmerix.dati.money.billionaire.BackendRig;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.DailyLimitManager;
import unnamed.DateUtils;
import unnamed.JsonUtils;
import unnamed.ScratchCardAdapter;
import unnamed.ScratchCardData;
import unnamed.SpHelper;
import unnamed.UserManager;

/** The scratch cards against the backend and ad stand-ins: the list, a card scratched, claimed and doubled. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardJobsTest extends BackendRig {
    static final String REFUSED = "刮完这张卡～现金奖励等着你哟!";
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void startStandIns() {
        startAds();
        at(10, 0);
    }

    @After
    public void stopStandIns() {
        TimeZone.setDefault(zone);
        System.clearProperty("remote.config");
    }

    @Test
    public void listFromTheBannerShowsTodaysCardsAndTheAdCard() {
        ScratchCardListActivity list = openList();
        assertEquals(20, cards(list));
        assertEquals(R.drawable.card_cover_1, ScratchCardAdapter.ScratchItem.getValue(list.adapter.getItem(0)));
        assertEquals("08:00:00", list.refreshTimeTv.getText().toString());
        assertEquals(View.GONE, list.tipTv.getVisibility());

        // The native ad comes in as the second card.
        await(() -> list.adapter.getItemCount() == 21);
        assertEquals(2, list.adapter.getItem(1).getType());
        assertEquals(2, list.adapter.getItem(2).getPrize().id);

        // Tapping a card opens it with its prize.
        list.scratchRecycler.measure(480, 800);
        list.scratchRecycler.layout(0, 0, 480, 800);
        list.scratchRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ScratchCardActivity.class.getName(), opened.getComponent().getClassName());
        ScratchCardActivity card = Robolectric.buildActivity(ScratchCardActivity.class, opened).setup().get();
        assertEquals("10000金币", card.awardInfoTv.getText().toString());
    }

    @Test
    public void scratchBothLayersThenClaimAndDoubleByVideo() {
        ActivityController<ScratchCardListActivity> list = listController().pause();
        ScratchCardActivity card = openCard(3);
        assertEquals("500元", card.awardInfoTv.getText().toString());
        assertFalse(card.bigPrize);
        int win = Integer.parseInt(card.bottomWinTv.getText().toString());
        assertTrue(win >= 100 && win <= 300);
        // The sign's icon is in the grid once or twice, at the matched cells only.
        int sign = card.symbolIds.get(card.matchedIndexes.get(0));
        assertTrue(card.matchedIndexes.size() == 1 || card.matchedIndexes.size() == 2);
        for (int i = 0; i < 6; i++) {
            assertEquals(card.matchedIndexes.contains(i), card.symbolIds.get(i) == sign);
        }

        // A corner is not enough, and the card can't be left half scratched.
        scratch(card.mScratchTopView, 0, 0);
        assertFalse(card.topDone);
        card.onBackPressed();
        idle();
        assertFalse(card.isFinishing());
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        scratch(card.mScratchTopView, 0, card.mScratchTopView.getWidth());
        assertTrue(card.topDone);
        assertEquals(View.GONE, card.handIconIv.getVisibility());
        card.findViewById(R.id.back_iv).performClick();
        idle();
        assertFalse(card.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        // The bottom layer done: the matched cells light up and the claim is offered behind a video.
        scratch(card.mScratchBottomView, 0, card.mScratchBottomView.getWidth());
        assertEquals(new HashSet<>(card.matchedIndexes), card.lightAdapter.lit);
        for (int i = 0; i < 6; i++) {
            assertEquals(card.matchedIndexes.contains(i) ? View.VISIBLE : View.INVISIBLE,
                    card.lightAdapter.getView(i, null, card.lightGridView).getVisibility());
        }
        AwardCoinDarkDialog claim = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        assertEquals("看视频领取" + win + "金币", claim.buttonTv.getText().toString());
        awaitVideo(AppConfig.AdSlot.scratchVideoAdId());
        claim.buttonTv.performClick();
        await(() -> UserManager.getCoinCount() == win && ShadowDialog.getLatestDialog() != claim);
        assertEquals("scratch_card_task", DailyLimitManager.getInstance().getRecords(1).get(0).remark);
        assertEquals(String.valueOf(win), card.currCoinTv.getText().toString());
        // The card is claimed among today's cards and counted.
        ScratchCardData saved = JsonUtils.fromJson(SpHelper.getString("sp_scratch_card_info", ""), ScratchCardData.class);
        for (ScratchCardData.CardInfo c : saved.cards) {
            assertEquals(c.id == 3, c.claimed);
        }
        assertEquals(1, SpHelper.getInt("sp_scratch_card_times", 0));
        // Back on the list, the claimed card is gone.
        assertEquals(19, cards(list.resume().get()));

        // Doubled by a second video, then the card closes.
        AwardCoinDarkDialog twice = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得+" + win + "金币", twice.coinTv.getText().toString());
        assertEquals("金币翻倍", twice.buttonTv.getText().toString());
        awaitVideo(AppConfig.AdSlot.scratchVideoAdId());
        twice.buttonTv.performClick();
        await(() -> UserManager.getCoinCount() == 2 * win && card.isFinishing());
    }

    @Test
    public void bigPrizeOnceEnoughOfTodaysCardsAreClaimed() throws Exception {
        // Without the hidden award: 10 claimed cards make the next one a big prize of 2000.
        saveCards(9, 0);
        ScratchCardActivity card = openCard(15);
        assertFalse(card.bigPrize);
        saveCards(10, 0);
        card = openCard(15);
        assertTrue(card.bigPrize);
        assertEquals("2000", card.bottomWinTv.getText().toString());

        // With it (remote scratch score above 18): 5 claimed cards make 5000, fewer a normal 200-500.
        File remote = File.createTempFile("remote-config", ".properties");
        remote.deleteOnExit();
        Files.write(remote.toPath(), "scratch_score=19\n".getBytes("UTF-8"));
        System.setProperty("remote.config", remote.getPath());
        saveCards(4, 0);
        card = openCard(15);
        int win = Integer.parseInt(card.bottomWinTv.getText().toString());
        assertTrue(!card.bigPrize && win >= 200 && win <= 500);
        saveCards(5, 0);
        card = openCard(15);
        assertEquals("5000", card.bottomWinTv.getText().toString());

        // A big prize is paid under its own task (closing the claim dialog claims too) and not doubled.
        scratch(card.mScratchTopView, 0, card.mScratchTopView.getWidth());
        scratch(card.mScratchBottomView, 0, card.mScratchBottomView.getWidth());
        AwardCoinDarkDialog claim = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        claim.findViewById(R.id.award_close_iv).performClick();
        await(() -> UserManager.getCoinCount() == 5000 && ShadowDialog.getLatestDialog() != claim);
        assertEquals("scratch_big_prize_card_task", DailyLimitManager.getInstance().getRecords(1).get(0).remark);
        AwardCoinDarkDialog plain = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        assertNull(plain.videoAdId);
        plain.dismiss();
        idle();
        assertTrue(card.isFinishing());
    }

    @Test
    public void noMoreCardsTipOnceTheLimitIsReached() {
        saveCards(20, 20);
        ScratchCardListActivity list = openList();
        assertEquals(0, cards(list));
        assertEquals(View.VISIBLE, list.tipTv.getVisibility());
        assertTrue(ScratchCardListActivity.scratchLimitReached);

        saveCards(19, 19);
        list = openList();
        assertEquals(1, cards(list));
        assertEquals(View.GONE, list.tipTv.getVisibility());
        assertFalse(ScratchCardListActivity.scratchLimitReached);
    }

    @Test
    public void cardsComeBackEachDayAndOnceMoreAfterSix() {
        // Yesterday's cards, all scratched, with their evening reload done.
        saveCards(20, 20);
        SpHelper.putString("sp_scratch_card_date", "2000-01-01");
        SpHelper.putBoolean("sp_scratch_is_refresh", true);
        at(9, 0);
        ScratchCardListActivity list = openList();
        assertEquals(20, cards(list));
        assertEquals(0, SpHelper.getInt("sp_scratch_card_times", -1));
        assertEquals("09:00:00", list.refreshTimeTv.getText().toString());
        assertEquals(View.GONE, list.finalRefreshTime.getVisibility());

        // Three scratched this morning stay scratched until six.
        saveCards(3, 3);
        at(17, 59);
        assertEquals(17, cards(openList()));
        // After six the cards come back once, and the countdown gives way to the last-refresh text.
        at(19, 0);
        list = openList();
        assertEquals(20, cards(list));
        assertEquals(3, SpHelper.getInt("sp_scratch_card_times", -1));
        assertEquals(View.GONE, list.refreshTimeRl.getVisibility());
        assertEquals(View.VISIBLE, list.finalRefreshTime.getVisibility());
        saveCards(2, 5);
        at(19, 30);
        assertEquals(18, cards(openList()));

        // The next day has its morning cards and its evening reload again.
        SpHelper.putString("sp_scratch_card_date", "2000-01-02");
        at(9, 0);
        assertEquals(20, cards(openList()));
        saveCards(2, 2);
        at(18, 30);
        list = openList();
        assertEquals(20, cards(list));
        assertEquals(View.GONE, list.refreshTimeRl.getVisibility());
        assertEquals(View.VISIBLE, list.finalRefreshTime.getVisibility());
    }

    /** Sets the clock's zone so that it is now hour:minute; the date stays today's (UTC's). */
    static void at(int hour, int minute) {
        long now = System.currentTimeMillis();
        TimeZone.setDefault(new SimpleTimeZone((int) ((hour * 60 + minute) * 60000L - now % 86400000L), "UTC"));
    }

    /** Today's cards with the first `claimed` of them claimed, and `times` scratched today. */
    static void saveCards(int claimed, int times) {
        ScratchCardData data = JsonUtils.fromJson(RuntimeEnvironment.getApplication().getString(R.string.card_json), ScratchCardData.class);
        for (int i = 0; i < claimed; i++) {
            data.cards.get(i).claimed = true;
        }
        SpHelper.putString("sp_scratch_card_info", JsonUtils.toJson(data));
        SpHelper.putInt("sp_scratch_card_times", times);
        if (SpHelper.getString("sp_scratch_card_date", "").isEmpty()) {
            SpHelper.putString("sp_scratch_card_date", DateUtils.format(DateUtils.DAY_FORMAT));
        }
    }

    /** The list's cards, the ad card left out. */
    static int cards(ScratchCardListActivity list) {
        int n = 0;
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            n += list.adapter.getItem(i).getPrize() != null ? 1 : 0;
        }
        return n;
    }

    /** Opened as the task tab's banner opens it. */
    static ScratchCardListActivity openList() {
        return listController().get();
    }

    static ActivityController<ScratchCardListActivity> listController() {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        ScratchCardListActivity.launch(tab, MainActivity.class.getCanonicalName(), "home_card_scratch");
        Intent intent = shadowOf(tab).getNextStartedActivity();
        return Robolectric.buildActivity(ScratchCardListActivity.class, intent).setup();
    }

    static ScratchCardActivity openCard(int id) {
        ScratchCardData data = JsonUtils.fromJson(RuntimeEnvironment.getApplication().getString(R.string.card_json), ScratchCardData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScratchCardActivity.class)
                .putExtra("card_obj", JsonUtils.toJson(data.cards.get(id - 1)));
        return Robolectric.buildActivity(ScratchCardActivity.class, intent).setup().get();
    }

    /** A finger down at fromX, along the view's middle to toX, and up. */
    static void scratch(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = fromX == toX ? 0 : view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }
}
