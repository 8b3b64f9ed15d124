// Stand-in for the Udesk customer-service SDK's manager (cn.udesk, not served by any registry): it
// keeps the keys it was set up with and the last chat asked for; there is no chat service here.
package cn.udesk;

import android.content.Context;
import android.util.Log;

import cn.udesk.config.UdeskConfig;

public class UdeskSDKManager {

    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    public String domain;
    public String appKey;
    public String appId;
    public UdeskConfig chatConfig;
    public String chatToken;

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
        this.appKey = appKey;
        this.appId = appId;
    }

    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        chatConfig = config;
        chatToken = sdkToken;
        Log.i("Udesk", "chat with " + config.defaultUserInfo + " at " + domain);
    }
}
