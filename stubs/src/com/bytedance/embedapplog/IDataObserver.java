// Stand-in for the app-log SDK's data observer (com.bytedance.embedapplog.IDataObserver).
package com.bytedance.embedapplog;

import org.json.JSONObject;

public interface IDataObserver {
    void onRemoteConfigGet(boolean changed, JSONObject config);
}
