/*
 * Passes a server response on to a Listener as a success or failure flag, together with the ad
 * list given when the handler was built.
 */
package unnamed;

import java.util.List;

public class AdResponseHandler implements ResponseCallback {
    public List<AdInfo> ads;
    public Listener listener;

    public interface Listener {
        void onResult(List<AdInfo> list, boolean success);
    }

    public AdResponseHandler(List<AdInfo> ads, Listener listener) {
        this.ads = ads;
        this.listener = listener;
    }

    @Override
    public void onResponse(int ret, WireStruct resp) {
        // A non-zero return code or a missing response counts as failure. The body of a successful
        // response is never read.
        if (ret != 0 || resp == null) {
            AdLog.warn("AdSharkCallBack", "resp==null");
            this.listener.onResult(this.ads, false);
            return;
        }
        this.listener.onResult(this.ads, true);
    }
}
