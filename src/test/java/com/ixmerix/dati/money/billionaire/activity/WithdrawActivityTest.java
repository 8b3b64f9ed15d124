/*
 * Tests the withdrawal screen against the server that MineRig provides, using its me account and
 * its post, click, text, idle and await helpers. account() credits coins through the mission
 * submit endpoint and can bind WeChat. It then writes the same balance into UserManager, where the
 * screen reads it. The tests cover leaving without WeChat, then the yuan balance, the not-enough
 * dialog, the agreement toggle and the hand-off to WithDrawCheckActivity.
 */
package com.ixmerix.dati.money.billionaire.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixmerix.dati.money.billionaire.MineRig;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.dialog.TipsNotEnoughDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest extends MineRig {

    /** Pays me coins on the server and binds WeChat there, as the app's account then holds them. */
    void account(int coins, boolean weChat) throws Exception {
        JsonObject in = new JsonObject();
        in.addProperty("user_id", me.userId);
        in.addProperty("token", me.token);
        in.addProperty("task_key", "test_pay");
        in.addProperty("coin", coins);
        // With zero coins no submit is sent, so the balance stays at me.coin.
        if (coins > 0) {
            post("/mission/api/v1/submit", in);
        }
        if (weChat) {
            // The same JSON object, now with open_id added, goes to the bind endpoint; the local
            // account gets the same open id so the screen sees WeChat as bound.
            in.addProperty("open_id", "o_1");
            post("/app_login/api/v1/bind", in);
            me.weChatOpenId = "o_1";
        }
        UserManager.setAccount(me);
        // Yuan is coins divided by 10000: 1,500,000 coins give 150.0, which the screen shows as
        // ¥150.00.
        UserManager.updateBalance(me.coin + coins, (me.coin + coins) / 10000.0);
    }

    @Test
    public void withoutWeChatTheScreenLeaves() throws Exception {
        account(0, false);
        WithdrawActivity a = Robolectric.setupActivity(WithdrawActivity.class);
        assertTrue(a.isFinishing());
        assertEquals("您还未绑定微信, 请先去绑定微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balanceInYuanNotEnoughDialogAgreementAndTheConditionCheck() throws Exception {
        // Tops the account up to exactly 1,500,000 coins whatever me.coin started at.
        account(1500000 - me.coin, true);
        WithdrawActivity a = Robolectric.setupActivity(WithdrawActivity.class);
        assertFalse(a.isFinishing());
        assertEquals("¥150.00", text(a, R.id.withdraw_total_money));

        // This option is above the balance, so choosing it pops TipsNotEnoughDialog; after cancel,
        // the draw button still refuses with a toast.
        click(a, R.id.withDraw_50);
        assertEquals("200", text(a, R.id.with_draw_money_textView));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsNotEnoughDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(a, R.id.with_draw_draw);
        assertEquals("金币余额不足，无法提现", ShadowToast.getTextOfLatestToast());

        // Clearing the recorded dialogs lets the next assertNull see only dialogs shown after this
        // point.
        ShadowDialog.reset();
        click(a, R.id.withDraw_20);
        assertNull(ShadowDialog.getLatestDialog());
        // Drawing is refused for the agreement after this click, so it leaves the toggle
        // unchecked; the second click below checks it.
        click(a, R.id.read);
        click(a, R.id.with_draw_draw);
        assertEquals("请先同意用户服务协议,隐私政策以及结算协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a, R.id.read);
        click(a, R.id.with_draw_draw);
        // Submission does not start the check screen synchronously, so await polls until a start
        // is recorded.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WithDrawCheckActivity.class.getName(), next.getComponent().getClassName());
        // The 20 option hands over task id no_limit_100 and amount 100.
        assertEquals("no_limit_100", next.getStringExtra("param_key_use_withdraw_task_id"));
        assertEquals(100, next.getIntExtra("param_key_use_withdraw_amount", 0));
    }
}
