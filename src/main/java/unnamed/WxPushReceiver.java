/*
 * Listens for broadcasts and passes the intent's data extra to the hosting activity. It does this
 * only when the intent's action equals a fixed prefix plus the activity's APPKEY extra, or plus
 * its d field when that extra is empty.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.xblink.activity.XBBaseHybridActivity;

public class WxPushReceiver extends BroadcastReceiver {

    public final XBBaseHybridActivity activity;

    public WxPushReceiver(XBBaseHybridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        String data = intent.getStringExtra("data");
        // The key comes from the activity's launching intent, not the broadcast, so it stays the
        // same for every broadcast received.
        String appKey = activity.getIntent().getStringExtra("APPKEY");
        String receiveAction;
        if (TextUtils.isEmpty(appKey)) {
            receiveAction = "WXCOMMUNICATIONPUSH" + activity.d;
        } else {
            receiveAction = "WXCOMMUNICATIONPUSH" + appKey;
        }
        // The check on d is made even when APPKEY was used to build the expected action; if d is
        // null, nothing is forwarded.
        if (activity.d != null && receiveAction.equals(action)) {
            activity.a(activity.c, data);
        }

    }
}
