package unnamed;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * Base of the banner adapters: hands out the banner view, which refreshes itself every
 * refresh interval (seconds, 0 = never).
 */
public abstract class BannerAdapter extends AdAdapter {
    public int mRefreshInterval;

    public BannerAdapter(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public abstract View getAdView();

    public View innerGetAdView() {
        setConsumed();
        try {
            return getAdView();
        } catch (Exception | Error e) {
            LogUtil.e(TAG, "getAdView", e);
            return null;
        }
    }

    public int getRefreshInterval() {
        return mRefreshInterval;
    }

    public void setRefreshInterval(int refreshInterval) {
        mRefreshInterval = refreshInterval;
    }
}
