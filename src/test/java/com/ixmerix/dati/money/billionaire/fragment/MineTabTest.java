/*
 * Exercises MineFragment inside a bare FragmentActivity, using fields and helpers inherited from
 * MineRig such as me, server, click, text, idle, post and await. Each test builds a fresh Host
 * through tab(), then clicks entries and checks view text, toasts, dialogs, the clipboard and the
 * intents Robolectric records for the activity. next() pops those intents one at a time. Tests
 * that swap shared static state, such as App.wxApi or system properties, put it back in finally
 * blocks. That way a failed assertion does not leak the change into later tests.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.sdk.android.feedback.windvane.CustomHybirdActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixmerix.dati.money.billionaire.App;
import com.ixmerix.dati.money.billionaire.MineRig;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.CoinRaidersActivity;
import com.ixmerix.dati.money.billionaire.activity.CoinRecordActivity;
import com.ixmerix.dati.money.billionaire.activity.FriendListActivity;
import com.ixmerix.dati.money.billionaire.activity.UdeskFeedbackActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.ixmerix.dati.money.billionaire.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;

import cn.udesk.UdeskSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.DailyLimitManager;
import unnamed.DataCallback;
import unnamed.FeedbackContext;
import unnamed.FeedbackRequest;
import unnamed.InviteDialog;
import unnamed.SpHelper;
import unnamed.UserManager;

/** The 我的 tab in a plain host, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineRig {

    /**
     * commitNow adds the tab synchronously, so its views exist by the time setup() returns and
     * findViewById can reach them.
     */
    public static class Host extends FragmentActivity {
        final MineFragment tab = new MineFragment();

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        }
    }

    /**
     * Kept as a field so tests can pause and resume the current activity, which makes the tab run
     * its resume logic again.
     */
    ActivityController<Host> controller;

    /**
     * Each call builds a new activity and replaces controller. idle() lets work queued during
     * setup finish before any view is read.
     */
    Host tab() {
        controller = Robolectric.buildActivity(Host.class).setup();
        idle();
        return controller.get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next start in
     * order. A click that started nothing fails here rather than later with a null intent.
     */
    static Intent next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void showsTheAccountAndBindsWechatThenShowsTheInviteCodeAndAvatar() throws Exception {
        Host a = tab();
        assertEquals(me.userName, text(a, R.id.mine_user_name_tv));
        // Both figures fit a rate of 10000 coins to one unit of cash: 500 / 10000 = 0.05, the same
        // rate as the invite dialog's 3000 coins to 0.30.
        assertEquals("500", text(a, R.id.mine_current_coin_tv));
        assertEquals("0.05", text(a, R.id.mine_current_cash_tv));
        // An account without WeChat bound shows the bind entry and hides the invite code row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.mine_bind_wechat_tv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mine_invite_code_tv).getVisibility());

        // With the App's own wxApi still in place, the click ends in the toast saying WeChat was
        // not found.
        click(a, R.id.mine_bind_wechat_tv);
        assertEquals("未检测到微信, 请下载并安装最新版微信", ShadowToast.getTextOfLatestToast());

        // WeChat is there now; the user agrees and WeChat hands its code back to the app.
        final BaseReq[] sent = new BaseReq[1];
        // The proxy answers by method name. isWXAppInstalled returns true, and sendReq stores the
        // request. handleIntent passes a SendAuth.Resp with code "wx-code" to the handler given as
        // its second argument. Any other boolean method returns false, and any other method
        // returns null.
        IWXAPI wechat = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, m, args) -> {
                    switch (m.getName()) {
                        case "isWXAppInstalled": return true;
                        case "sendReq": sent[0] = (BaseReq) args[0]; return true;
                        case "handleIntent":
                            SendAuth.Resp resp = new SendAuth.Resp();
                            resp.code = "wx-code";
                            ((IWXAPIEventHandler) args[1]).onResp(resp);
                            return true;
                        default: return m.getReturnType() == boolean.class ? false : null;
                    }
                });
        // wxApi is a static field of App, reached by reflection. Its value is saved in real and
        // restored in the finally block even if an assertion in between fails.
        Field api = App.class.getDeclaredField("wxApi");
        api.setAccessible(true);
        Object real = api.get(null);
        api.set(null, wechat);
        try {
            click(a, R.id.mine_bind_wechat_tv);
            assertEquals("snsapi_userinfo", ((SendAuth.Req) sent[0]).scope);
            // The entry activity is set up while the proxy is still installed, since the response
            // is handed back only through the proxy's handleIntent branch.
            Robolectric.buildActivity(WXEntryActivity.class).setup();
        } finally {
            api.set(null, real);
        }
        // Binding finishes asynchronously, so the test polls until the invite code row turns
        // visible.
        await(() -> a.findViewById(R.id.mine_invite_code_tv).getVisibility() == View.VISIBLE);
        assertEquals("我的邀请码:" + me.inviteCode, text(a, R.id.mine_invite_code_tv));
        assertEquals(View.GONE, a.findViewById(R.id.mine_bind_wechat_tv).getVisibility());

        // The clipboard receives the bare code, without the label prefix the row displays.
        click(a, R.id.mine_invite_code_tv);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Writes a real 40×40 PNG to a temp file and uses its path as the avatar URL, so the tab
        // has an image it can decode.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserManager.getAccount().avatarUrl = png.getPath();
        // The tab reads the changed account only on resume, hence the pause and resume before
        // waiting for the avatar.
        controller.pause().resume();
        ImageView avatar = a.findViewById(R.id.main_mine_avatar_img);
        await(() -> avatar.getDrawable() instanceof BitmapDrawable);
        Files.delete(png.toPath());
    }

    @Test
    public void enteringAFriendsInviteCodeEarnsTheInviteReward() throws Exception {
        // Registering a second device through the register endpoint yields a real invite code,
        // read from account.invite_code in the response.
        JsonObject inviter = new JsonObject();
        inviter.addProperty("device_id", "inviter");
        String code = post("/app_login/api/v1/register", inviter).getAsJsonObject("account").get("invite_code").getAsString();
        Host a = tab();
        click(a, R.id.mine_invite_friend_layout);
        InviteDialog dialog = (InviteDialog) ShadowDialog.getLatestDialog();
        assertEquals("填写邀请码可得3000金币(约0.30元)", dialog.rewardTv.getText().toString());
        ((EditText) dialog.findViewById(R.id.invite_code_et)).setText(code);
        dialog.findViewById(R.id.invite_submit_tv).performClick();
        // 500 starting coins + 3000 reward = 3500. Waiting for that figure shows the reward has
        // been booked before the dialog state is checked.
        await(() -> "3500".equals(text(a, R.id.mine_current_coin_tv)));
        assertFalse(dialog.isShowing());
        // The invite entry is hidden once a code has been accepted.
        assertEquals(View.GONE, a.findViewById(R.id.mine_invite_friend_layout).getVisibility());
        // The award dialog opens after the invite dialog, so it is now the latest dialog and
        // reports the 3000 coins.
        AwardCoinDarkDialog award = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得 3000 金币", award.coinTv.getText().toString());
    }

    @Test
    public void newFriendsShowABadgeUntilTheFriendListIsSeen() throws Exception {
        // Two friends join before the tab opens, so the badge reads "+2" once the friend count
        // arrives.
        friendJoins("friend-1");
        friendJoins("friend-2");
        Host a = tab();
        await(() -> a.findViewById(R.id.mine_friend_count_tv).getVisibility() == View.VISIBLE);
        assertEquals("+2", text(a, R.id.mine_friend_count_tv));

        // Opening the friend list and waiting for both rows marks them as seen. The badge is gone
        // after the tab's next resume.
        click(a, R.id.mine_friend_list_layout);
        FriendListActivity list = Robolectric.buildActivity(FriendListActivity.class, next(a)).setup().get();
        await(() -> list.adapter.getItemCount() == 2);
        controller.pause().resume();
        assertEquals(View.GONE, a.findViewById(R.id.mine_friend_count_tv).getVisibility());
    }

    @Test
    public void coinRecordsListTheLastSevenDays() {
        // A record eight days old is written straight into preferences under
        // DailyLimitManager.SP_KEY, as a one-element JSON list. It falls outside the seven days
        // the list covers.
        DailyLimitManager.CoinRecord old = new DailyLimitManager.CoinRecord();
        old.coin = 99;
        old.time = System.currentTimeMillis() - 8 * DailyLimitManager.DAY_MILLIS;
        old.day = "old";
        SpHelper.putString(DailyLimitManager.SP_KEY, new Gson().toJson(Collections.singletonList(old)));
        // Two task rewards, of 100 and 200 coins, are paid through ApiClient. Each is awaited
        // before the next is sent, so they are booked in order.
        for (int coins : new int[]{100, 200}) {
            final boolean[] paid = {false};
            ApiClient.requestReward(host, "dati_renwu_task", coins, 0, "答题任务", new DataCallback<Object>() {
                @Override public void onSuccess(Object data) { paid[0] = true; }
                @Override public void onError(int code, String msg) { }
            });
            await(() -> paid[0]);
        }
        Host a = tab();
        click(a, R.id.coin_layout);
        CoinRecordActivity records = Robolectric.buildActivity(CoinRecordActivity.class, next(a)).setup().get();
        // The total is 500 starting coins + 100 + 200 = 800, and today's figure is 100 + 200 =
        // 300. Only these two records are listed, so the old one is dropped.
        assertEquals("800", text(records, R.id.record_total_coin_tv));
        assertEquals("300", text(records, R.id.record_today_coin_tv));
        assertEquals(2, records.recordRecycleView.getAdapter().getItemCount());
        click(records, R.id.record_with_draw_tv);
        // getShortClassName gives the class name relative to the package, with a leading dot.
        assertEquals(".activity.WithdrawActivity", next(records).getComponent().getShortClassName());
        click(records, R.id.withdraw_record_enter);
        assertEquals(".activity.WithdrawRecordsActivity", next(records).getComponent().getShortClassName());
    }

    @Test
    public void entriesOpenTheirScreensAndShareTheInviteCode() {
        Host a = tab();
        click(a, R.id.mine_setting_layout);
        assertEquals(".activity.SettingActivity", next(a).getComponent().getShortClassName());
        click(a, R.id.mine_question_layout);
        assertEquals(".activity.QaActivity", next(a).getComponent().getShortClassName());
        click(a, R.id.withdraw_record_layout);
        assertEquals(".activity.WithdrawActivity", next(a).getComponent().getShortClassName());
        click(a, R.id.mine_coin_raiders_layout);
        // The raiders screen is built from the recorded intent, and its back button finishes it.
        Activity raiders = Robolectric.buildActivity(CoinRaidersActivity.class, next(a)).setup().get();
        click(raiders, R.id.back);
        assertTrue(raiders.isFinishing());
        click(a, R.id.mine_earn_coin_layout);
        // The started intent carries the ACTION_SEND share intent in EXTRA_INTENT, as a chooser
        // intent does. The invite code travels as its text.
        Intent share = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(me.inviteCode, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackGoesByTheConfiguredChannel() throws Exception {
        // The temp properties file named by remote.config decides the feedback channel. The
        // finally block clears both properties and deletes the file.
        File settings = File.createTempFile("remote", ".properties");
        try {
            System.setProperty("remote.config", settings.getPath());
            // Nothing configured: the app's default, Udesk.
            UdeskFeedbackActivity.sdkInitialized = false;
            Host a = tab();
            click(a, R.id.mine_feedback_layout);
            assertEquals(".activity.UdeskFeedbackActivity", next(a).getComponent().getShortClassName());
            assertEquals("feedback.example", UdeskSDKManager.getInstance().domain);

            // The feedback SDK: its service (the backend stand-in) gives the page to open.
            Files.write(settings.toPath(), "feedback_cloud_key={\"showType\":1}".getBytes());
            System.setProperty(FeedbackRequest.SERVER_PROPERTY, server.baseUrl());
            // A new tab is built so that it reads the rewritten config.
            a = tab();
            click(a, R.id.mine_feedback_layout);
            assertEquals(me.userId, FeedbackContext.userId);
            Intent[] page = new Intent[1];
            // a is reassigned in this method, so the lambda below needs an effectively final copy.
            // page is an array so the lambda can store the intent it finds.
            Host tab = a;
            await(() -> (page[0] = shadowOf(tab).getNextStartedActivity()) != null);
            CustomHybirdActivity feedback = Robolectric.buildActivity(CustomHybirdActivity.class, page[0]).setup().get();
            // The expected URL is the server base, then /feedback/page?appkey=, then the app's
            // feedback_app_key string.
            assertEquals(server.baseUrl() + "/feedback/page?appkey=" + a.getString(R.string.feedback_app_key),
                    CustomHybirdActivity.a(feedback));
            assertTrue(ShadowLog.getLogsForTag("UTWrapper").stream().noneMatch(l -> l.type == Log.ERROR));
            // Clicked again, the page opens at once from the config kept from the first time.
            tab.findViewById(R.id.mine_feedback_layout).performClick();
            assertEquals(CustomHybirdActivity.a(feedback), next(tab).getStringExtra("url"));

            // A showType of 3 hides the feedback entry on the next tab built.
            Files.write(settings.toPath(), "feedback_cloud_key={\"showType\":3}".getBytes());
            a = tab();
            assertEquals(View.GONE, a.findViewById(R.id.mine_feedback_layout).getVisibility());
        } finally {
            System.clearProperty("remote.config");
            System.clearProperty(FeedbackRequest.SERVER_PROPERTY);
            Files.delete(settings.toPath());
        }
    }

}
