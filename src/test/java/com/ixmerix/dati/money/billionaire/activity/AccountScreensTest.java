/*
 * Drives the account-side screens (settings, about, user info with its two-step logout, the help
 * page, the friend list and the feedback chat) by starting each one through Robolectric and
 * checking its views, toasts, dialogs and the activities it starts. Settings clicks are read back
 * through next(), which turns the last started intent into one comparable string. The logout test
 * installs a SecurityManager that turns System.exit into an exception, so the test can read the
 * exit code and carry on; it then restores the previous manager.
 */
package com.ixmerix.dati.money.billionaire.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ixmerix.dati.money.billionaire.MineRig;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.dialog.LogoutDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.LogoutSecondDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.PrivacyDialog;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import cn.udesk.UdeskSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SpHelper;
import unnamed.SpKeys;
import unnamed.UdeskTokenHelper;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends MineRig {

    /**
     * Gives the started activity's short class name, a space and its "url" extra, which is "null"
     * when the extra is absent (see the UserInfoActivity case). Robolectric's
     * getNextStartedActivity removes the intent it returns, so each click needs exactly one call.
     * A click that starts nothing leaves intent null and throws here.
     */
    static String next(SettingActivity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("url");
    }

    @Test
    public void settingsOpenAboutCheckForUpdatesShowPoliciesAndTheAccount() {
        SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("v1.2.8", text(a, R.id.setting_current_version));
        assertEquals(View.VISIBLE, a.findViewById(R.id.setting_safe_layout).getVisibility());

        click(a, R.id.setting_about_layout);
        // The about screen is built from the intent settings started, so it gets the same extras
        // the app passed.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("1.2.8", text(about, R.id.about_version_tv));
        click(about, R.id.back_iv);
        assertTrue(about.isFinishing());

        // Checking for updates only shows a toast and starts no activity, so next() is not called
        // after it.
        click(a, R.id.setting_check_layout);
        assertEquals("已经是最新版了", ShadowToast.getTextOfLatestToast());
        click(a, R.id.setting_proxy_layout);
        assertEquals(".activity.CommonWebActivity " + PrivacyDialog.PRIVACY_URL, next(a));
        click(a, R.id.setting_user_layout);
        assertEquals(".activity.CommonWebActivity " + PrivacyDialog.USER_URL, next(a));
        click(a, R.id.setting_settle_layout);
        assertEquals(".activity.CommonWebActivity http://www.agreement-host.example/remoteconf_files/withdraw_agreement.html", next(a));
        click(a, R.id.setting_safe_layout);
        assertEquals(".activity.UserInfoActivity null", next(a));
        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void logOutAsksTwiceThenWipesTheDataAndLeaves() throws Exception {
        UserInfoActivity a = Robolectric.setupActivity(UserInfoActivity.class);
        assertEquals(me.userName, text(a, R.id.info_user_name_tv));
        File data = new File("data");
        File prefs = new File("data/data/" + a.getPackageName() + "/shared_prefs/app.xml");
        prefs.getParentFile().mkdirs();
        Files.write(prefs.toPath(), "<map/>".getBytes());
        // Saved so the finally block can put the JVM's original manager back, whatever happens.
        SecurityManager before = System.getSecurityManager();
        // A one-element array, because the anonymous SecurityManager can write to it but not to a
        // local int.
        int[] exit = {-1};
        try {
            click(a, R.id.login_out_tv);
            Dialog first = ShadowDialog.getLatestDialog();
            assertTrue(first instanceof LogoutDialog);
            first.findViewById(R.id.agree_tv).performClick();
            idle();
            Dialog second = ShadowDialog.getLatestDialog();
            assertTrue(second instanceof LogoutSecondDialog);
            // Installed only before the second confirm, so only that click meets it.
            // checkPermission allows everything, including resetting the manager at 120. checkExit
            // records the status and throws, so the JVM keeps running and the exception unwinds
            // into the catch.
            System.setSecurityManager(new SecurityManager() {
                @Override public void checkPermission(Permission perm) { }
                @Override public void checkExit(int status) {
                    exit[0] = status;
                    throw new SecurityException("exit");
                }
            });
            second.findViewById(R.id.agree_tv).performClick();
            // Reached only if the second confirm returns without calling System.exit.
            fail("did not leave");
        } catch (SecurityException e) {
            assertEquals(0, exit[0]);
        } finally {
            System.setSecurityManager(before);
            // Idles so work posted by the logout runs before the leftover directories are removed.
            // File.delete removes only empty directories, so they are deleted from the innermost
            // outward.
            idle();
            new File("data/data/" + a.getPackageName()).delete();
            new File("data/data").delete();
            data.delete();
        }
        assertFalse(prefs.exists());
        assertTrue(a.isFinishing());
    }

    @Test
    public void helpPageLoadsAndItsScriptClosesIt() {
        QaActivity a = Robolectric.setupActivity(QaActivity.class);
        assertSame(a.webView, ((ViewGroup) a.findViewById(R.id.container)).getChildAt(0));
        assertEquals("https://www.qa-pages.example/remoteconf_files/qa.html", shadowOf(a.webView).getLastLoadedUrl());
        ((QaActivity) shadowOf(a.webView).getJavascriptInterface("android")).closePage();
        assertTrue(a.isFinishing());
    }

    @Test
    public void friendListShowsTheInvitedFriendsAndMarksThemSeen() throws Exception {
        // The friend joins before the list opens, so its first load already includes him.
        JsonObject friend = friendJoins("friend-device");
        FriendListActivity a = Robolectric.setupActivity(FriendListActivity.class);
        await(() -> a.adapter.getItemCount() == 1);
        assertEquals("1", text(a, R.id.friend_list_count_tv));
        assertEquals("700", text(a, R.id.friend_list_coin_total_tv));
        assertEquals(friend.get("name").getAsString(), a.adapter.friends.get(0).name);
        // One friend is stored as the last seen count, so a later visit treats him as already
        // seen.
        assertEquals(1, SpHelper.getInt(SpKeys.key_last_friend_count, 0));
        click(a, R.id.friend_list_goto_invite_tv);
        Intent invite = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, invite.getAction());
        assertEquals(me.inviteLink, invite.getDataString());
    }

    @Test
    public void feedbackPageOpensTheUdeskChatForTheUser() {
        // Resets the static flag so startFeedback initialises the SDK again with this test's
        // values, whatever earlier tests did.
        UdeskFeedbackActivity.sdkInitialized = false;
        SettingActivity from = Robolectric.setupActivity(SettingActivity.class);
        UdeskFeedbackActivity.startFeedback(from, "tenant.udesk.example", "app-1", "key-1");
        UdeskSDKManager udesk = UdeskSDKManager.getInstance();
        // The arguments are passed as domain, app id, key, while this string reads domain, key,
        // app id.
        assertEquals("tenant.udesk.example key-1 app-1", udesk.domain + " " + udesk.appKey + " " + udesk.appId);
        UdeskFeedbackActivity a = Robolectric.buildActivity(UdeskFeedbackActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        click(a, R.id.tv_online_service);
        assertEquals(UdeskTokenHelper.getSdkToken(a), udesk.chatToken);
        assertEquals("答题赚钱_" + me.userId, udesk.chatConfig.defaultUserInfo.get("nick_name"));
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }
}
