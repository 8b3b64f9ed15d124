/*
 * Opens a customer support screen whose online-service entry starts a Udesk chat session. The
 * static startFeedback initializes the Udesk SDK once per process, guarded by sdkInitialized, and
 * then launches this activity. onCreate inflates the layout and wires both clickable views to
 * onClick. onClick either closes the screen or builds a UdeskConfig from the current account and
 * enters the chat.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import com.ixmerix.dati.money.billionaire.App;
import com.ixmerix.dati.money.billionaire.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccountInfo;
import unnamed.DatiLog;
import unnamed.UdeskTokenHelper;
import unnamed.UserManager;

public class UdeskFeedbackActivity extends _BaseActivity implements View.OnClickListener {

    /**
     * Process-wide flag, set just before initApiKey runs, so later launches skip initialization;
     * nothing resets it.
     */
    public static boolean sdkInitialized = false;

    public ImageView backButton;
    public LinearLayout onlineServiceLayout;

    public static void startFeedback(Context context, String domain, String appId, String appKey) {
        if (!sdkInitialized) {
            DatiLog.log("初始化 Udesk");
            sdkInitialized = true;
            // Uses the application context instead of the caller's, and passes appKey before
            // appId, the reverse of this method's own parameter order.
            UdeskSDKManager.getInstance().initApiKey(App.getAppContext(), domain, appKey, appId);
        }
        Intent intent = new Intent(context, UdeskFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean shouldUseImmersiveStatusBar() {
        return true;
    }

    public String getAppName() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    getPackageName(), 0);
            // labelRes is the resource id of the manifest's application label. If the label is a
            // literal string it is 0, getString throws, and the catch turns that into an empty
            // name.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final void openOnlineChat() {
        // Without a logged-in account nothing happens, so the click is ignored.
        AccountInfo accountInfo = UserManager.getAccount();
        if (accountInfo != null) {
            String sdkToken = UdeskTokenHelper.getSdkToken(UdeskFeedbackActivity.this);
            // Example: app label "Quiz" and userId 123 give the nick name "Quiz_123"; if the label
            // lookup fails it becomes "_123".
            String nickName = getAppName() + "_" + accountInfo.userId;
            Map<String, String> info = new HashMap<>();
            info.put("sdk_token", sdkToken);
            info.put("nick_name", nickName);
            UdeskConfig.Builder builder = new UdeskConfig.Builder();
            builder.setDefualtUserInfo(info);
            // 设置IM消息界面发送语音功能
            builder.setUseVoice(false);
            // 设置IM消息界面发送照片功能
            builder.setUsecamera(false);
            UdeskConfig udeskConfig = builder.build();
            // The same token goes both into the default user info map and as the entry call's own
            // argument.
            UdeskSDKManager.getInstance().entryChat(getApplicationContext(), udeskConfig, sdkToken);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.udeskfeedback_activity_layout);
        initView();
    }

    public final void initView() {
        backButton = findViewById(R.id.iv_back);
        onlineServiceLayout = findViewById(R.id.tv_online_service);
        backButton.setOnClickListener(this);
        onlineServiceLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares view ids, not references; both fields must already be set by initView, which
        // onCreate calls before any click can arrive.
        if (v.getId() == backButton.getId()) {
            finish();
        } else if (v.getId() == onlineServiceLayout.getId()) {
            openOnlineChat();
        }
    }
}
