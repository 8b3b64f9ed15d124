package unnamed;

import android.text.TextUtils;

import com.ixmerix.dati.money.billionaire.App;
import com.ixmerix.dati.money.billionaire.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds the signed-in account to WeChat: WeChat signs the user in, and the server binds the
 * account to the code WeChat gave. The callback gets the bound account.
 */
public class AccountHelper {

    public static void bindWechat(final ApiClient.ApiListener host, String scene, final DataCallback<AccountInfo> callback) {
        if (!App.getWxApi().isWXAppInstalled()) {
            ToastUtil.show("未检测到微信, 请下载并安装最新版微信");
            HashMap<String, String> params = new HashMap<>();
            params.put("scene", scene);
            Analytics.getInstance().onEvent("wechat_not_install", params);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = scene;
        App.getWxApi().sendReq(req);
        WXEntryActivity.authCallback = code -> {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show("未授权");
                return;
            }
            Map<String, Object> p = ApiClient.params();
            p.put("code", code);
            ApiClient.request(host, true, null, ApiUrls.of(ApiEndpoints.bindUrl()), p, false, null, null, callback);
        };
    }
}
