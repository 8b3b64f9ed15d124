/*
 * Drives the task list fragment in a host activity, reloading its tasks and checking each row's
 * action label, the screen a click opens, and the coins a claim pays. Rows are found by a view tag
 * equal to the task key. Server-side progress is set up with pay() and stored counters in SpHelper
 * before reload(). Claims are awaited through stored state and the coin balance.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;
import unnamed.SpHelper;
import unnamed.UserManager;

/** The task list: each listed task claims its coins or opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class TaskListFragmentTest extends TaskTabRig {
    /**
     * Package prefix for the activities that rows open, because started() returns full class
     * names.
     */
    static final String ACT = "com.ixmerix.dati.money.billionaire.activity.";

    public static class Host extends FragmentHost<TaskListFragment> {
        @Override
        protected TaskListFragment create() {
            return new TaskListFragment();
        }
    }

    /**
     * A fresh host for each test, built in openList before the test runs.
     */
    Host host;

    @Before
    public void openList() {
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * Clearing first keeps the await from passing on the previous list; it ends only once
     * reloadTasks has filled the list again.
     */
    void reload() {
        host.fragment.tasks.clear();
        host.fragment.reloadTasks();
        await(() -> !host.fragment.tasks.isEmpty());
    }

    /**
     * Looks up the row tagged with the task key, then that row's action text view.
     */
    TextView action(String key) {
        return host.fragment.listLayout.findViewWithTag(key).findViewById(R.id.task_action_tv);
    }

    @Test
    public void tasksWithNothingToClaimOpenTheirScreens() {
        // Paid on the server before the reload, so the list is built with that payment already
        // recorded.
        pay("scratch_card_task_other", 10);
        reload();
        // The five listed tasks in the server's order; paid tasks the list does not offer are left out.
        assertEquals(5, host.fragment.listLayout.getChildCount());
        // Each entry holds the task key, the expected action label and the simple name of the
        // activity a click starts.
        String[][] opens = {{"dati_renwu_task", "去答题", "DatiActivity"},
                {"new_user_scratch_card_task", "去刮卡", "ScratchCardListActivity"},
                {"punch_all_card_task", "去打卡", "PunchActivity"},
                {"woken_up_challenge_award", "去挑战", "WokenUpChallengeActivity"},
                {"new_user_invite_task", "去邀请", "FriendListActivity"}};
        for (String[] task : opens) {
            assertEquals(task[1], action(task[0]).getText().toString());
            action(task[0]).performClick();
            assertEquals(ACT + task[2], started(host));
        }
    }

    @Test
    public void answerTaskIsClaimedAfterTheVideoAndMovesToTheNextStage() {
        // Twelve correct answers make the first answer stage claimable, so the row shows 领取
        // instead of 去答题.
        SpHelper.putInt("dati_correct_num", 12);
        reload();
        assertEquals("领取", action("dati_renwu_task").getText().toString());
        awaitVideo(AppConfig.adUnit.getTaskVideoId());
        action("dati_renwu_task").performClick();
        // The claim runs after the task video: the stored finish count becomes 1 and an award
        // dialog appears, with no screen started.
        await(() -> SpHelper.getInt("dati_renwu_finish_num", 0) == 1);
        await(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        assertNull(started(host));
        assertEquals(300, UserManager.getCoinCount());
        assertEquals("恭喜获得+300金币", ((AwardCoinDarkDialog) ShadowDialog.getLatestDialog()).coinTv.getText().toString());
        // The next stage asks for 100 correct answers.
        assertEquals("去答题", action("dati_renwu_task").getText().toString());
        // The 12 answers carry into the next stage's progress rather than starting again from
        // zero.
        assertTrue(((TextView) host.fragment.listLayout.findViewWithTag("dati_renwu_task").findViewById(R.id.task_desc_tv))
                .getText().toString().endsWith("(12/100)"));
    }

    @Test
    public void cardWelfareIsClaimedAfterACardAndDoubledByVideo() {
        reload();
        assertEquals("去刮卡", action("new_user_scratch_card_task").getText().toString());
        // A card worth 50 coins paid on the server makes the welfare claimable after a reload.
        pay("scratch_card_task", 50);
        reload();
        assertEquals("领取", action("new_user_scratch_card_task").getText().toString());
        action("new_user_scratch_card_task").performClick();
        // A value of 2 in sp_task_user_card comes with the 已领取 label; 550 is the 50 from the card
        // plus the 500 welfare.
        await(() -> SpHelper.getInt("sp_task_user_card", 0) == 2);
        assertEquals("已领取", action("new_user_scratch_card_task").getText().toString());
        assertEquals(550, UserManager.getCoinCount());

        AwardCoinDarkDialog dialog = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得+500金币", dialog.coinTv.getText().toString());
        awaitVideo(AppConfig.AdSlot.getVideoAdId());
        dialog.buttonTv.performClick();
        // The video pays the 500 again, 550 + 500 = 1050, and the dialog closes.
        await(() -> UserManager.getCoinCount() == 1050);
        assertFalse(dialog.isShowing());
    }
}
