/*
 * Tests the identity check screen WithDrawCheckActivity and the records list
 * WithdrawRecordsActivity against the MineRig server. open() builds the check screen with the task
 * id and amount extras that WithdrawActivity passes. weChatAuthorizes sends a WeChat auth response
 * through WXEntryActivity, while fill and done drive the form and return the resulting toast. The
 * SMS test reads the code the app sent from SMSSDK.sent, then asks the server for the recorded
 * withdrawal. The records test checks the empty row, a row from the server and rows set directly
 * on the screen.
 */
package com.ixmerix.dati.money.billionaire.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixmerix.dati.money.billionaire.MineRig;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;

import cn.smssdk.SMSSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Validator;
import unnamed.WeChatAuthCallback;
import unnamed.WithdrawRecord;

@RunWith(RobolectricTestRunner.class)
public class WithdrawScreensTest extends MineRig {

    /**
     * Valid baseline values; each failing case below changes one field at a time.
     */
    static final String ID = "11010519491231002X";
    static final String PHONE = "13800138000";

    WithDrawCheckActivity open(String taskId, int amount) {
        Intent intent = new Intent().putExtra("param_key_use_withdraw_task_id", taskId)
                .putExtra("param_key_use_withdraw_amount", amount);
        return Robolectric.buildActivity(WithDrawCheckActivity.class, intent).setup().get();
    }

    /** WeChat answers the authorization request with a code, as after the user agreed. */
    static void weChatAuthorizes(WithDrawCheckActivity a) {
        // The callback is static on WXEntryActivity and must be set before onResp, so the response
        // reaches this screen.
        WXEntryActivity.authCallback = new WeChatAuthCallback(a);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c1";
        // Only create is run, enough to call onResp; idle then runs what the callback posted to
        // the main looper.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        idle();
    }

    /**
     * All four fields are set on every call, so an invalid value from an earlier step cannot carry
     * over.
     */
    static void fill(WithDrawCheckActivity a, String name, String id, String phone, String code) {
        ((EditText) a.findViewById(R.id.withdraw_check_name_input)).setText(name);
        ((EditText) a.findViewById(R.id.withdraw_check_idcard_input)).setText(id);
        ((EditText) a.findViewById(R.id.withdraw_check_phone_input)).setText(phone);
        ((EditText) a.findViewById(R.id.withdraw_check_phone_code_input)).setText(code);
    }

    static String done(WithDrawCheckActivity a) {
        click(a, R.id.withdraw_check_done_btn);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void idAndPhoneChecksAtTheirEdges() {
        assertTrue(Validator.isValidIdCard(ID));
        // An 18-character ID with a lowercase x is accepted, while the same first 17 digits with a
        // different last character fail; the 15-digit form passes and 16 digits fail.
        assertTrue(Validator.isValidIdCard("11010519491231002x"));
        assertFalse(Validator.isValidIdCard("110105194912310021"));
        assertTrue(Validator.isValidIdCard("110105491231002"));
        assertFalse(Validator.isValidIdCard("1101051949123100"));
        // Eleven digits starting 13 or 19 pass; a 12 prefix, 10 digits or 12 digits fail.
        assertTrue(Validator.isValidPhone(PHONE));
        assertTrue(Validator.isValidPhone("19900000000"));
        assertFalse(Validator.isValidPhone("12800138000"));
        assertFalse(Validator.isValidPhone("1380013800"));
        assertFalse(Validator.isValidPhone("138001380001"));
    }

    @Test
    public void theFormRefusesWhatIsMissingOrInvalid() {
        WithDrawCheckActivity a = open("no_limit_100", 100);
        assertEquals("￥100", text(a, R.id.withdraw_check_real_money));
        fill(a, "张三", ID, PHONE, "1234");
        // WeChat authorization is checked before any field, so a fully valid form is still
        // refused.
        assertEquals("请先去微信授权", done(a));
        click(a, R.id.withdraw_check_check_weChat_action_layout);
        // In this test environment the auth action answers with the not-installed toast, so
        // authorization is fed in through weChatAuthorizes instead.
        assertEquals("未检测到微信, 请下载并安装最新版微信", ShadowToast.getTextOfLatestToast());

        weChatAuthorizes(a);
        assertEquals("已授权", text(a, R.id.withdraw_check_check_weChat_action));
        // The fields are checked in order: name, where whitespace alone counts as empty, then ID,
        // phone and code.
        fill(a, " ", ID, PHONE, "1234");
        assertEquals("请输入您的实名姓名", done(a));
        fill(a, "张三", "110105194912310021", PHONE, "1234");
        assertEquals("请输入有效的身份证号码", done(a));
        fill(a, "张三", ID, "12800138000", "1234");
        assertEquals("请输入正确的手机号", done(a));
        fill(a, "张三", ID, PHONE, "");
        assertEquals("请输入手机验证码", done(a));
        fill(a, "张三", ID, "1380013800", "");
        // The send-code button checks the phone on its own and stays enabled when the number is
        // invalid.
        click(a, R.id.withdraw_check_send_phone_code_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.withdraw_check_send_phone_code_btn).isEnabled());
    }

    @Test
    public void theSmsCodeIsSentAndCheckedThenTheWithdrawalIsRecorded() throws Exception {
        JsonObject pay = new JsonObject();
        pay.addProperty("user_id", me.userId);
        pay.addProperty("token", me.token);
        pay.addProperty("task_key", "test_pay");
        pay.addProperty("coin", 1000000);
        // One million coins on the server cover the 100 withdrawal so the final submit can
        // succeed.
        post("/mission/api/v1/submit", pay);

        WithDrawCheckActivity a = open("no_limit_100", 100);
        weChatAuthorizes(a);
        fill(a, "张三", ID, PHONE, "");
        click(a, R.id.withdraw_check_send_phone_code_btn);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.withdraw_check_send_phone_code_btn).isEnabled());
        // Sent codes are keyed by country code 86, a space, and the phone number.
        String code = SMSSDK.sent.get("86 " + PHONE);

        // Picks whichever of 0000 and 0001 differs from the real code, so the check must fail.
        fill(a, "张三", ID, PHONE, code.equals("0000") ? "0001" : "0000");
        assertEquals("验证码错误", done(a));
        click(a, R.id.withdraw_check_send_phone_code_btn);
        // Enabling the button by hand skips its wait so another code can be sent; the code is read
        // again from SMSSDK.sent for the latest send.
        a.findViewById(R.id.withdraw_check_send_phone_code_btn).setEnabled(true);
        click(a, R.id.withdraw_check_send_phone_code_btn);
        fill(a, "张三", ID, PHONE, SMSSDK.sent.get("86 " + PHONE));
        click(a, R.id.withdraw_check_done_btn);
        await(a::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(WithdrawRecordsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        JsonObject ask = new JsonObject();
        ask.addProperty("user_id", me.userId);
        ask.addProperty("token", me.token);
        // The server's first record holds amount 100 and status 1, which the records list shows as
        // pending.
        JsonObject record = post("/withdraw/api/v1/get_info", ask).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(100, record.get("amount").getAsInt());
        assertEquals(1, record.get("status").getAsInt());
    }

    static RecyclerView list(WithdrawRecordsActivity a) {
        RecyclerView list = a.findViewById(R.id.withdraw_record_list);
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without these calls.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void theRecordsListShowsStatusesTheRefusalReasonAndAnEmptyRow() throws Exception {
        WithdrawRecordsActivity empty = Robolectric.setupActivity(WithdrawRecordsActivity.class);
        idle();
        RecyclerView list = list(empty);
        // With no withdrawals the adapter holds one row of view type 1, the empty row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(0));

        JsonObject pay = new JsonObject();
        pay.addProperty("user_id", me.userId);
        pay.addProperty("token", me.token);
        pay.addProperty("task_key", "test_pay");
        pay.addProperty("coin", 2000000);
        post("/mission/api/v1/submit", pay);
        // The same JSON plus a task id requests a real withdrawal, so the next screen loads one
        // pending record from the server.
        pay.addProperty("task_id", "no_limit_100");
        post("/withdraw/api/v1/request_withdraw", pay);

        WithdrawRecordsActivity a = Robolectric.setupActivity(WithdrawRecordsActivity.class);
        // Waits until the first row is no longer the empty type, meaning the server's record has
        // arrived.
        await(() -> a.withdrawRecordListView.getAdapter().getItemViewType(0) != 1);
        TextView status = list(a).getChildAt(0).findViewById(R.id.withdraw_record_item_status);
        assertEquals("审核中", status.getText().toString());
        // Clicking a pending status opens no dialog.
        status.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        ArrayList<WithdrawRecord> records = new ArrayList<>();
        // Two records with status 2 and 3 are set directly through setRecords, without the server.
        for (int s : new int[]{2, 3}) {
            WithdrawRecord r = new WithdrawRecord();
            r.amount = 100;
            r.time = "2024-01-01";
            r.status = s;
            r.reason = "身份信息不符";
            records.add(r);
        }
        a.setRecords(records);
        list = list(a);
        TextView paid = list.getChildAt(0).findViewById(R.id.withdraw_record_item_status);
        assertEquals("已到账", paid.getText().toString());
        // The title shows the amount as a decimal, so 100 reads +100.0.
        assertEquals("现金提现 +100.0", ((TextView) list.getChildAt(0).findViewById(R.id.withdraw_record_item_title)).getText().toString());
        paid.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        TextView refused = list.getChildAt(1).findViewById(R.id.withdraw_record_item_status);
        assertEquals("审核未通过", refused.getText().toString());
        // Only the refused status opens a dialog, showing the record's reason; the acknowledge
        // button closes it.
        refused.performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        assertEquals("身份信息不符", ((TextView) reason.findViewById(R.id.alert_withdraw_status_info_my_reason_tv)).getText().toString());
        reason.findViewById(R.id.alert_withdraw_status_info_iknow_tv).performClick();
        assertFalse(reason.isShowing());

        // The back view finishes the screen.
        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }
}
