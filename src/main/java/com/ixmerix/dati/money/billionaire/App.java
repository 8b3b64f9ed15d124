/*
 * Keeps the running Application and the WeChat API in static fields that onCreate fills, so every
 * static getter returns null until the platform has created the application. Push registration,
 * the embed SDK and the feedback helper are all started from that one onCreate.
 */
package com.ixmerix.dati.money.billionaire;

import android.app.Application;
import android.content.Context;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.FeedbackHelper;
import unnamed.PushRegisterCallback;
import we.studio.embed.EmbedSDK;

/**
 * The application: holds the app context and the WeChat API; on start it registers for push and
 * sets up the feedback SDK.
 */
public class App extends Application {

    private static App instance;
    private static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String wxAppId = getString(R.string.wx_app_id);
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        // registerApp uses the same resource id the client was built with.
        wxApi.registerApp(wxAppId);
        XGPushManager.registerPush(this, new PushRegisterCallback(this));
        EmbedSDK.getInstance().init(this);
        FeedbackHelper.preInit(this, getString(R.string.feedback_app_key), getString(R.string.feedback_app_secret));
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }
}
