package unnamed;

import com.ixmerix.dati.money.billionaire.activity.WithDrawCheckActivity;
import com.ixmerix.dati.money.billionaire.wxapi.WXEntryActivity;

/**
 * WeChat's answer to the withdrawal screen's authorization request: a code marks the screen
 * authorized (no code: the screen's event subscriber says so).
 */
public class WeChatAuthCallback implements WXEntryActivity.AuthCallback {

    public final WithDrawCheckActivity activity;

    public WeChatAuthCallback(WithDrawCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(String code) {
        if (!StringUtils.isEmpty(code) && WithDrawCheckActivity.setWeChatAuthorized(activity, true)
                && activity.weChatCheckStatusText != null) {
            activity.weChatCheckStatusText.setText("已授权");
        }
    }
}
