// Stand-in for Tencent XG push (com.tencent.android.tpush): no push service here, so registration
// answers at once with a device token made on this device.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {

    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onSuccess(UUID.randomUUID().toString().replace("-", ""), 0);
    }
}
