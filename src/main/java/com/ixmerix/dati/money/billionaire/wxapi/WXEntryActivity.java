package com.ixmerix.dati.money.billionaire.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixmerix.dati.money.billionaire.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.DataHolder;
import unnamed.EventBusHelper;

/**
 * The page WeChat returns to after a sign-in request. The code (null when the user refused or
 * cancelled) goes to the latest requester and, as a DataHolder event, to the subscribers.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public interface AuthCallback {
        void onAuthResult(String code);
    }

    /** The latest requester; it hears one result. */
    public static AuthCallback authCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!App.getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            DataHolder holder = new DataHolder();
            holder.value = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : null;
            EventBusHelper.getInstance().post(holder);
            AuthCallback callback = authCallback;
            authCallback = null;
            if (callback != null) {
                callback.onAuthResult(holder.value);
            }
        }
        finish();
    }
}
