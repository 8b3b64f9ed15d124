/*
 * Logs the outcome of push-service registration under the "MessageReceiver" tag: the device token
 * on success, or the error code and message on failure.
 */
package unnamed;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.ixmerix.dati.money.billionaire.App;

/**
 * 信鸽注册回调
 */
public class PushRegisterCallback implements XGIOperateCallback {
    public final App app;

    public PushRegisterCallback(App app) {
        this.app = app;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        Log.d("MessageReceiver", "注册成功，设备token为：" + data);
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        Log.d("MessageReceiver", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
    }
}
