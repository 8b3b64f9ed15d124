/*
 * Checks the punch-card list against the backend rig while at() moves the device clock, both
 * before and during the time the activity is open. Tests open PunchActivity and tap cards through
 * the adapter's listener instead of by touch. They read each card's status from
 * PunchManager.getPunchCards, coins from UserManager, and the award dialogs through ShadowDialog.
 * The config loads unnamed.DateUtils through Robolectric's instrumenting class loader.
 */
package com.ixmerix.dati.money.billionaire.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.BackendRig;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.BoxAwardCoinDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PunchCard;
import unnamed.PunchManager;
import unnamed.PunchStatus;
import unnamed.SpHelper;
import unnamed.UserManager;

/**
 * The punch-card list against the backend stand-in, with the device's clock set to each slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.DateUtils")
public class PunchActivityTest extends BackendRig {
    /**
     * Set by open(); each call replaces it with a fresh activity.
     */
    PunchActivity activity;

    /**
     * Runs before sign-in, so every later at() in these tests must fall after 06:00 on the 10th.
     */
    @Override
    protected void beforeSignIn() {
        at("2030-01-10T06:00"); // Robolectric's clock only goes forward
    }

    static AwardCoinDarkDialog awardDialog() {
        // Passes only once the latest dialog is an award dialog that is showing; an earlier award
        // already dismissed, as in the loop at 289, does not count.
        await(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
    }

    void open() {
        activity = Robolectric.buildActivity(PunchActivity.class).setup().get();
    }

    void tap(int position) {
        // Calls the item listener with the adapter position directly, skipping layout and touch.
        activity.punchAdapter.listener.onItemClick(position);
    }

    TextView label(int position) {
        // Idles the main looper so pending list updates are bound first;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.punch_type_tv);
    }

    int status(int index) {
        // Asks PunchManager again on each call, so after at() it shows the new time without
        // reopening the list, as at 312–318.
        return PunchManager.getPunchCards(activity).get(index).status;
    }

    @Test
    public void punchingTheOpenSlotPaysItsCoinsAndTheVideoDoublesThem() {
        at("2030-01-10T07:10");
        open();
        int coins = UserManager.getCoinCount();
        tap(1); // 洗漱 07:00-07:30
        AwardCoinDarkDialog dialog = awardDialog();
        assertEquals("恭喜获得 50 金币", dialog.coinTv.getText().toString());
        assertEquals(coins + 50, UserManager.getCoinCount());
        assertEquals("1/20", activity.progressNumTv.getText().toString());
        assertEquals(PunchStatus.completed.getValue(), status(1));
        // The video watched: the dialog's confirm doubles the card's coins.
        dialog.listener.onConfirm(dialog);
        // 50 paid by the punch plus 50 more once the doubling lands.
        await(() -> UserManager.getCoinCount() == coins + 100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSlotNotOpenYetOnlyToasts() {
        at("2030-01-10T07:10");
        open();
        tap(5); // 喝水 10:00
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("打卡时间还未到哦~", ShadowToast.getTextOfLatestToast());
        // Slot 5 opens at 10:00, so at 07:10 it stays Pending and nothing is counted.
        assertEquals(PunchStatus.Pending.getValue(), status(5));
        assertEquals("0/20", activity.progressNumTv.getText().toString());
    }

    @Test
    public void aMissedCardIsMadeUpAndCountedForToday() {
        at("2030-01-10T07:10");
        open();
        int coins = UserManager.getCoinCount();
        tap(0); // 早起 06:30-07:00, missed
        awardDialog();
        assertEquals(coins + 50, UserManager.getCoinCount());
        assertEquals(PunchStatus.makeUpCard.getValue(), status(0));
        assertEquals(1, SpHelper.getInt("sp_punch_make_up_times", 0));
        // The next day the make-ups start again from 0 and the card is missed again.
        at("2030-01-11T07:10");
        open();
        // The default of -1 shows the key was actually rewritten to 0, not just missing.
        assertEquals(0, SpHelper.getInt("sp_punch_make_up_times", -1));
        assertEquals(PunchStatus.canMakeUpCard.getValue(), status(0));
    }

    @Test
    public void theTwentiethCardPaysTheFinalRewardAndOpensTheBox() {
        // Late enough in the day that each of the first 19 taps below leads to an award dialog.
        at("2030-01-10T23:30");
        open();
        for (int i = 0; i < 19; i++) {
            tap(i);
            awardDialog().dismiss();
        }
        assertTrue(activity.boxTipIv.getVisibility() == View.VISIBLE);
        int coins = UserManager.getCoinCount();
        tap(19);
        awardDialog().dismiss();
        await(() -> activity.boxTipIv.getVisibility() == View.INVISIBLE);
        // 50 for the twentieth card plus the 1000 final reward.
        assertEquals(coins + 50 + 1000, UserManager.getCoinCount());
        assertEquals("20/20", activity.progressNumTv.getText().toString());
        assertEquals(R.drawable.box_open_ic, shadowOf(activity.boxIv.getDrawable()).getCreatedFromResId());
        await(() -> ShadowDialog.getLatestDialog() instanceof BoxAwardCoinDialog && ShadowDialog.getLatestDialog().isShowing());
        BoxAwardCoinDialog box = (BoxAwardCoinDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得 1000 金币", box.coinTv.getText().toString());
        box.findViewById(R.id.close_iv).performClick();
        assertFalse(box.isShowing());
    }

    @Test
    public void slotsOpenFromTheirStartToTheirEndAndResetEachDay() {
        // At 06:29 slot 0 is Pending. From 06:30 through 06:59 it can be punched. At 07:00 it can
        // only be made up and slot 1 opens, so a slot's end minute already belongs to the next
        // slot.
        at("2030-01-10T06:29");
        open();
        List<PunchCard> cards = PunchManager.getPunchCards(activity);
        assertEquals(PunchStatus.Pending.getValue(), cards.get(0).status);
        at("2030-01-10T06:30");
        assertEquals(PunchStatus.canPunch.getValue(), status(0));
        at("2030-01-10T06:59");
        assertEquals(PunchStatus.canPunch.getValue(), status(0));
        at("2030-01-10T07:00");
        assertEquals(PunchStatus.canMakeUpCard.getValue(), status(0));
        assertEquals(PunchStatus.canPunch.getValue(), status(1));
        // Reopened so the list is rebuilt at 07:00 before slot 1 is tapped.
        open();
        tap(1);
        awardDialog();
        assertEquals(PunchStatus.completed.getValue(), status(1));
        // On the next day the completed slot 1 can be punched again at its start time.
        at("2030-01-11T07:00");
        assertEquals(PunchStatus.canPunch.getValue(), status(1));
    }

    @Test
    public void aSlotThatOpensWhileTheListIsShownReadsOpenAfterTheNextPunch() {
        at("2030-01-10T06:50");
        open();
        // At 06:50 slot 1 is not open yet and its label has this grey.
        assertEquals(0xFFBFC1CF, label(1).getCurrentTextColor());
        // The clock moves while the list is shown; slot 1's label reads open only after the punch
        // on card 0 refreshes the list.
        at("2030-01-10T07:10");
        tap(0);
        awardDialog();
        assertEquals("立即打卡", label(1).getText().toString());
        assertEquals(Color.WHITE, label(1).getCurrentTextColor());
    }
}
