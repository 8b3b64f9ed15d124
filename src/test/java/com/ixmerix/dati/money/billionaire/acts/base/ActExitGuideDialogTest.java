/*
 * Checks when the exit guide dialog appears and what it does, driving it through Robolectric on a
 * plain activity. Two static flags on the wheel and scratch-card screens decide whether there is
 * anything to offer. The test then presses "no thanks" twice to check the per-day cancel count and
 * the declined callback. It rewrites the stored count so that it falls on an earlier day, then
 * presses the main button to check the screen it starts.
 */
package com.ixmerix.dati.money.billionaire.acts.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.ScratchCardListActivity;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DateUtil;
import unnamed.SpHelper;

/** The "one more go" dialog: what it offers, where it leads, and the per-day "no thanks" count. */
@RunWith(RobolectricTestRunner.class)
public class ActExitGuideDialogTest {

    @Test
    public void offersAnotherOpenActivityLeadsThereAndCountsNoThanksPerDay() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Both flags are static, so they carry over into later tests; the finally block below puts
        // the scratch flag back.
        DailyTurntableActivity.allTimesUsed = false;
        ScratchCardListActivity.scratchLimitReached = true;
        // Each "no thanks" hands the dialog to this callback, so the list size equals the number
        // of declines.
        List<ActExitGuideDialog> declined = new ArrayList<>();
        try {
            // Leaving the turntable with the scratch cards used up: nothing left to offer.
            assertFalse(ActExitGuideDialog.showIfNeeded(page, 2, declined::add));
            assertNull(ShadowDialog.getLatestDialog());

            // With 4 and the same flags, a dialog is shown, and its title names the wheel.
            assertTrue(ActExitGuideDialog.showIfNeeded(page, 4, declined::add));
            ActExitGuideDialog dialog = (ActExitGuideDialog) ShadowDialog.getLatestDialog();
            assertEquals("幸运大转盘", dialog.tvTitle.getText().toString());
            // The button pulses for ever; under the paused test clock that would keep the looper busy.
            dialog.ivBtn.clearAnimation();
            for (int i = 1; i <= 2; i++) {
                dialog.findViewById(R.id.tv_no_3ks).performClick();
                // The count is read only after the looper runs the click's posted work, so each
                // pass sees 1, then 2.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(i, ActExitGuideDialog.getCancelTimesToday());
            }
            assertEquals(2, declined.size());
            assertSame(dialog, declined.get(0));
            // The stored form is "timestamp,count"; a timestamp 86400000 ms (one day) back makes
            // the stored 5 belong to another day, so today's count reads 0.
            SpHelper.putString("sp_actexitguidedialog_click_cancel_times_today",
                    (DateUtil.now().getTime() - 86400000L) + ",5");
            assertEquals(0, ActExitGuideDialog.getCancelTimesToday());

            dialog.findViewById(R.id.iv_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // butterknife's clicks are off until its post runs
            assertEquals(DailyTurntableActivity.class.getName(),
                    shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            // Starting the offered screen also dismisses the dialog.
            assertFalse(dialog.isShowing());
        } finally {
            ScratchCardListActivity.scratchLimitReached = false;
        }
    }
}
