package com.ixmerix.dati.money.billionaire.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.BackendRig;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.WokenUpAppliedDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.ChallengeData;
import unnamed.RequestExecutor;
import unnamed.UserManager;

/**
 * The early-rise challenge against the backend stand-in, with the device's clock (Robolectric's,
 * which DateUtils reads) and the server's set to the hour of each window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.DateUtils")
public class WokenUpChallengeActivityTest extends BackendRig {
    ActivityController<WokenUpChallengeActivity> controller;
    WokenUpChallengeActivity activity;

    @Override
    protected void beforeSignIn() {
        at("2030-01-10T20:00");
    }

    /** Signs up for tomorrow as the screen does, without the screen. */
    void signUp() {
        Reply<ChallengeData> reply = new Reply<ChallengeData>() { };
        ApiClient.signUp(host, "报名早起挑战赛", reply);
        await(() -> reply.data != null);
    }

    /** Opens the screen, or brings it back (which reloads it), and waits for the status (a pattern). */
    String open(String status) {
        if (controller == null) {
            controller = Robolectric.buildActivity(WokenUpChallengeActivity.class).setup();
            activity = controller.get();
        } else {
            controller.pause().resume();
        }
        return shows(R.id.wokenUp_status_tv, status);
    }

    /** The view's text once it matches the pattern, or when waiting is over. */
    String shows(int id, String pattern) {
        TextView view = activity.findViewById(id);
        long end = System.currentTimeMillis() + 10000;
        while (!view.getText().toString().matches(pattern) && System.currentTimeMillis() < end) {
            idle();
        }
        return view.getText().toString();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The dialog showing on top, awaited. */
    static <D extends Dialog> D dialog(Class<D> type) {
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    static String coinText(AwardCoinDarkDialog dialog) {
        return dialog.coinTv.getText() + (dialog.subtitleTv.getText().length() > 0 ? " " + dialog.subtitleTv.getText() : "");
    }

    @Test
    public void beforeFiveTheSignedUpCountDownToFiveAndThenGetTheCheckIn() {
        signUp();
        at("2030-01-11T04:59:58");
        // The device clock moves on a little while the screen opens, by how much depends on the load.
        String countdown = "00:00:0[12]后开始";
        assertTrue(open(countdown).matches(countdown));
        // At 05:00 the countdown ends and the screen reloads with the check-in button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("我起床了", shows(R.id.wokenUp_status_tv, "我起床了"));
    }

    @Test
    public void signingUpShowsTheAppliedDialogAndTheSignUpAwardIsPaidOnce() {
        assertEquals("报名明日挑战赛", open("报名明日挑战赛"));
        activity.wokenUpStatusTv.performClick();
        WokenUpAppliedDialog applied = dialog(WokenUpAppliedDialog.class);
        // Reloaded: tomorrow's pool and entrants, and the countdown to 05:00 instead of the button
        // (the dialog's animation moves Robolectric's clock on a little).
        String countdown = "08:5\\d:\\d\\d后开始";
        assertTrue(shows(R.id.wokenUp_status_tv, countdown).matches(countdown));
        assertEquals("1", text(R.id.wokenUp_current_join_count_tv));
        assertEquals("1000", text(R.id.wokenUP_tomorrow_qualified_award_pool_tv));
        applied.findViewById(R.id.cancel_action).performClick();
        assertFalse(applied.isShowing());

        // Nothing to receive today; the next day the entry's sign-up award.
        assertEquals("未报名", text(R.id.wokenUp_receive_tv));
        at("2030-01-11T04:00");
        open("00:5\\d:\\d\\d后开始");
        assertEquals("领取", shows(R.id.wokenUp_receive_tv, "领取"));
        int coins = UserManager.getCoinCount();
        activity.wokenUpReceiveTv.performClick();
        assertEquals("恭喜获得+20金币", coinText(dialog(AwardCoinDarkDialog.class)));
        assertEquals(coins + 20, UserManager.getCoinCount());
        assertEquals("已领取", text(R.id.wokenUp_receive_tv));
        open("00:5\\d:\\d\\d后开始");
        assertEquals("已领取", shows(R.id.wokenUp_receive_tv, "已领取"));
    }

    @Test
    public void checkingInBetweenFiveAndEightPaysTheShareOfThePool() {
        signUp();
        at("2030-01-11T06:00");
        assertEquals("我起床了", open("我起床了"));
        int coins = UserManager.getCoinCount();
        activity.wokenUpStatusTv.performClick();
        assertEquals("恭喜获得+1000金币 06:00 早起挑战成功", coinText(dialog(AwardCoinDarkDialog.class)));
        assertEquals(coins + 1000, UserManager.getCoinCount());
        // Checked in: today's success count, and tomorrow's sign-up is offered.
        assertEquals("报名明日挑战赛", shows(R.id.wokenUp_status_tv, "报名明日挑战赛"));
        assertEquals("1", shows(R.id.wokenUp_success_count_tv, "1"));
        assertEquals("0", text(R.id.wokenUp_fail_count_tv));
    }

    @Test
    public void outsideTheWindowNotStartedOrTheSignUp() {
        at("2030-01-11T04:00");
        assertEquals("not signed up", "活动未开始", open("活动未开始"));
        at("2030-01-11T06:00");
        assertEquals("not signed up", "报名明日挑战赛", open("报名明日挑战赛"));
        signUp();
        // Signed up for the 12th and missed its window: failed, and the sign-up is offered again.
        at("2030-01-12T08:00");
        assertEquals("报名明日挑战赛", open("报名明日挑战赛"));
        assertEquals("1", shows(R.id.wokenUp_fail_count_tv, "1"));
        assertEquals("0", text(R.id.wokenUp_success_count_tv));
    }

    @Test
    public void aReloadWaitsForBothNewStatesAfterTheNotStartedText() {
        at("2030-01-11T04:00");
        assertEquals("活动未开始", open("活动未开始"));
        signUp();
        at("2030-01-11T06:00");
        // One request at a time: today's state comes back before tomorrow's.
        RequestExecutor.CLIENT.dispatcher().setMaxRequests(1);
        try {
            String countdown = "2[23]:\\d\\d:\\d\\d后开始";
            assertTrue(open(countdown).matches(countdown));
        } finally {
            RequestExecutor.CLIENT.dispatcher().setMaxRequests(64);
        }
    }

    @Test
    public void eachChallengeWonCountsOneMoreDay() {
        open("报名明日挑战赛");
        assertEquals("累计早起0天", text(R.id.total_wokenUp_count_tv));
        for (int day = 1; day <= 2; day++) {
            signUp();
            at("2030-01-1" + day + "T07:59");
            assertEquals("我起床了", open("我起床了"));
            activity.wokenUpStatusTv.performClick();
            dialog(AwardCoinDarkDialog.class).dismiss();
            assertEquals("累计早起" + day + "天", shows(R.id.total_wokenUp_count_tv, "累计早起" + day + "天"));
        }
    }
}
