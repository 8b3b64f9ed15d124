/*
 * When OAID values arrive, saves the whole map through OaidHelper, then notifies observers with
 * the value stored under "id".
 */
package unnamed;

import com.bytedance.embedapplog.IOaidObserver;

import java.util.Map;

/**
 * OAID回调
 */
public final class OaidCallback implements OaidListener {
    @Override
    public void onOaidLoaded(Map<String, String> ids) {
        OaidHelper.saveOaid(ids);
        OaidHelper.notifyOaid(new IOaidObserver.Oaid(ids.get("id")));
    }
}
